package app.core

/**
 * A per-locale feature that a BalyLocale can carry and hand out by its class.
 */
interface LocaleFeature
