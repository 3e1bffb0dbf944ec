package app.core

import cab.snapp.driver.auth.R
import cab.snapp.driver.auth.units.loggedout.dehkhoda.LoggedOutTexts

/**
 * The default list holds one locale, so localeSelectedIndex 0 is its only valid index.
 */
data class LoggedOutUiState(val isKurdishDisabled: Boolean = false,
        val supportedLocales: List<BalyLocale> = listOf(BalyLocale("ar", "IQ", true,
                R.string.arabic_language)),
        val localeSelectedIndex: Int = 0,
        val loggedOutTexts: LoggedOutTexts = LoggedOutTexts(),
        val digitalSignupVisibility: Boolean = false)
