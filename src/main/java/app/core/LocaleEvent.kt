package app.core

/**
 * What the logged-out screen's view sends its interactor: [locale] is the index, in the supported
 * locales, of the language the driver chose.
 */
sealed class LocaleEvent(val locale: Int) {
    class SelectLocale(index: Int) : LocaleEvent(index)
}
