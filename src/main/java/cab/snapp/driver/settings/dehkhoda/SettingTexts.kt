/*
 * Groups a fixed set of string fields into one immutable data class that implements DehkhodaTexts,
 * so an instance can be passed wherever that contract is expected.
 */
package cab.snapp.driver.settings.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * Every field has a default, so SettingTexts() builds an instance with no arguments and callers
 * can name only the fields they supply; equals, hashCode and copy cover all twenty-two fields.
 */
data class SettingTexts(
    val settings: String = "",
    val nightMode: String = "",
    val notificationsAndSounds: String = "",
    val settingsNightModeOn: String = "",
    val settingsNightModeOff: String = "",
    val settingsNightModeAuto: String = "",
    val settingsNightModeAutoDescription: String = "",
    val settingsSound: String = "",
    val settingsFontTitle: String = "",
    val settingsFontAction: String = "",
    val settingsFontDescription: String = "",
    val changeLanguage: String = "",
    val language: String = "",
    val arabicLanguage: String = "",
    val selectLanguage: String = "",
    val accept: String = "",
    val settingsSecurityTitle: String = "",
    val settingsPasskeyAction: String = "",
    val settingsSignoutOfYourAccount: String = "",
    val settingsSignout: String = "",
    val settingsSignoutDescription: String = "",
    val settingsSignoutCancel: String = "",
) : DehkhodaTexts
