package app.core

/**
 * A feature a locale has, kept by BalyLocale per class.
 */
interface LocaleFeature
