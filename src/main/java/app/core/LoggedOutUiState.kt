package app.core

import cab.snapp.driver.auth.R
import cab.snapp.driver.auth.units.loggedout.dehkhoda.LoggedOutTexts

/**
 * The default list holds one locale, so localeSelectedIndex 0 is its only valid index. The two
 * click callbacks are set by the interactor when it attaches.
 */
data class LoggedOutUiState @JvmOverloads constructor(val isKurdishDisabled: Boolean = false,
        val supportedLocales: List<BalyLocale> = listOf(BalyLocale("ar", "IQ", true,
                R.string.arabic_language)),
        val localeSelectedIndex: Int = 0,
        val loggedOutTexts: LoggedOutTexts = LoggedOutTexts(),
        val digitalSignupVisibility: Boolean = false,
        val onMobileNumberClicked: () -> Unit = {},
        val onSignupUrlClicked: () -> Unit = {})
