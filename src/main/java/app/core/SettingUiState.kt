/*
 * Settings screen state whose defaults are automatic night mode and a single Arabic (Iraq) locale,
 * selected at index 0. localeSelectedIndex indexes supportedLocales.
 */
package app.core

import cab.snapp.driver.settings.R
import cab.snapp.driver.settings.dehkhoda.SettingTexts
import cab.snapp.driver.settings.publics.NightModeEnum

data class SettingUiState(
    val nightMode: NightModeEnum = NightModeEnum.AUTO,
    val isKurdishDisabled: Boolean = false,
    val supportedLocales: List<BalyLocale> = listOf(
        BalyLocale("ar", "IQ", true, titleRes = R.string.arabic_language)
    ),
    val localeSelectedIndex: Int = 0,
    val texts: SettingTexts = SettingTexts(),
    val isPasskeyEnabled: Boolean = false
)
