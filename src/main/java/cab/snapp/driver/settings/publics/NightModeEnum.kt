package cab.snapp.driver.settings.publics

import androidx.appcompat.app.AppCompatDelegate

/**
 * Enum class for different night modes.
 *
 * @property modeNight The associated night mode value.
 */
enum class NightModeEnum(val modeNight: Int) {
    /**
     * Day mode for the application's user interface.
     * The associated night mode value for this mode is `AppCompatDelegate.MODE_NIGHT_NO`, indicating that night mode should be disabled.
     */
    DAY(AppCompatDelegate.MODE_NIGHT_NO),

    /**
     * Night mode for the application's user interface.
     * The associated night mode value for this mode is `AppCompatDelegate.MODE_NIGHT_YES`, indicating that night mode should be enabled.
     */
    NIGHT(AppCompatDelegate.MODE_NIGHT_YES),

    /**
     * Auto mode for the application's user interface.
     * The associated night mode value for this mode is `AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM`, indicating that the app should follow the device's system night mode setting.
     */
    AUTO(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
}
