package app.core

/** The offer-refusal penalty as the offer unit reads it: the AcceptanceConfig. */
typealias AcceptancePenaltyConfig = AcceptanceConfig
