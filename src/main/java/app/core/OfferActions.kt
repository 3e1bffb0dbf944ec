package app.core

/** The offer unit's actions under the name the ride module gives them. */
typealias OfferActions = OfferAction
