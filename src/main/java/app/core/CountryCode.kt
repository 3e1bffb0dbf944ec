package app.core

/**
 * A country code, e.g. "IQ", listed for a supported language.
 */
data class CountryCode(val value: String)
