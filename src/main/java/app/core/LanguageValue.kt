package app.core

/**
 * A language code, e.g. "ar", as a key of the supported-locale map.
 */
data class LanguageValue(val value: String)
