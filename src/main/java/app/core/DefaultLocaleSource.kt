package app.core

import java.util.Locale

/** Gives the locale the app falls back to when none was chosen. */
interface DefaultLocaleSource {
    val defaultLocale: Locale
}
