package cab.snapp.driver.settings.dehkhoda

import androidx.compose.runtime.internal.StabilityInferred
import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys

/**
 * Each property holds a lookup key for one text entry. Keys are the snake_case form of the
 * property name. Open, so a subclass can replace individual keys.
 */
@StabilityInferred(parameters = 1)
open class SettingKeys: DehkhodaKeys {
    override val settings: String = "settings"
    override val nightMode: String = "night_mode"
    override val notificationsAndSounds: String = "notifications_and_sounds"
    /**
     * The three night mode choices use settingsNightMode plus a suffix: On, Off and Auto become
     * settings_night_mode_on, _off and _auto.
     */
    override val settingsNightModeOn: String = "settings_night_mode_on"
    override val settingsNightModeOff: String = "settings_night_mode_off"
    override val settingsNightModeAuto: String = "settings_night_mode_auto"
    override val settingsNightModeAutoDescription: String = "settings_night_mode_auto_description"
    override val settingsSound: String = "settings_sound"
    override val settingsFontTitle: String = "settings_font_title"
    override val settingsFontAction: String = "settings_font_action"
    override val settingsFontDescription: String = "settings_font_description"
    override val changeLanguage: String = "change_language"
    override val language: String = "language"
    override val arabicLanguage: String = "arabic_language"
    override val selectLanguage: String = "select_language"
    override val accept: String = "accept"
    override val settingsSecurityTitle: String = "settings_security_title"
    override val settingsPasskeyAction: String = "settings_passkey_action"
    override val settingsSignoutOfYourAccount: String = "settings_signout_of_your_account"
    override val settingsSignout: String = "settings_signout"
    override val settingsSignoutDescription: String = "settings_signout_description"
    override val settingsSignoutCancel: String = "settings_signout_cancel"

}
