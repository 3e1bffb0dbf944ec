/*
 * Stores the night-mode choice through SharedPreferencesManager under one key, and separately
 * applies a mode as AppCompat's default for the process. A caller that wants both must make both
 * calls.
 */
package app.core

import androidx.appcompat.app.AppCompatDelegate
import cab.snapp.driver.settings.publics.NightModeEnum

/** Keeps the night-mode choice under the key App reads at start. */
class SettingsRepositoryImpl(private val sharedPreferencesManager: SharedPreferencesManager) : SettingsRepository {
    override fun setDefaultNightMode(nightMode: NightModeEnum) = AppCompatDelegate.setDefaultNightMode(nightMode.modeNight)

    override fun saveNightMode(nightMode: NightModeEnum) {
        sharedPreferencesManager.put(LAST_NIGHT_MODE_STATUS, nightMode)
    }

    /**
     * When the key has never been written, AUTO comes back. Otherwise the stored enum text is
     * turned back into the constant that saveNightMode put.
     */
    override fun getSavedNightMode(): NightModeEnum? = sharedPreferencesManager.get(LAST_NIGHT_MODE_STATUS, NightModeEnum.AUTO)

    private companion object {
        const val LAST_NIGHT_MODE_STATUS = "LAST_NIGHT_MODE_STATUS"
    }
}
