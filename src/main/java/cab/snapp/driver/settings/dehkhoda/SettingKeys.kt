/*
 * Supplies the string keys for settings screen texts through the DehkhodaKeys contract, so callers
 * read a property instead of repeating a literal. The class is open, so subclasses can add keys
 * alongside these.
 */
package cab.snapp.driver.settings.dehkhoda

import androidx.compose.runtime.internal.StabilityInferred
import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys

/**
 * Each property holds a lookup key for one text entry. Keys are the snake_case form of the
 * property name.
 */
@StabilityInferred(parameters = 1)
open class SettingKeys: DehkhodaKeys {
    /**
     * Only the string value is used as the key. Renaming a property leaves the key unchanged,
     * while editing the string changes which entry is read.
     */
    val settings: String = "settings"
    val nightMode: String = "night_mode"
    val notificationsAndSounds: String = "notifications_and_sounds"
    /**
     * Night mode has one key per state (on, off, auto), and auto also has a separate description
     * key.
     */
    val settingsNightModeOn: String = "settings_night_mode_on"
    val settingsNightModeOff: String = "settings_night_mode_off"
    val settingsNightModeAuto: String = "settings_night_mode_auto"
    val settingsNightModeAutoDescription: String = "settings_night_mode_auto_description"
    val settingsSound: String = "settings_sound"
    val settingsFontTitle: String = "settings_font_title"
    val settingsFontAction: String = "settings_font_action"
    val settingsFontDescription: String = "settings_font_description"
    val changeLanguage: String = "change_language"
    val language: String = "language"
    /**
     * This is the only key here that names a specific language.
     */
    val arabicLanguage: String = "arabic_language"
    val selectLanguage: String = "select_language"
    val accept: String = "accept"
    val settingsSecurityTitle: String = "settings_security_title"
    val settingsPasskeyAction: String = "settings_passkey_action"
    /**
     * The last four keys share the "settings_signout" prefix, so keep new sign-out keys under that
     * prefix to keep the group together.
     */
    val settingsSignoutOfYourAccount: String = "settings_signout_of_your_account"
    val settingsSignout: String = "settings_signout"
    val settingsSignoutDescription: String = "settings_signout_description"
    val settingsSignoutCancel: String = "settings_signout_cancel"

}
