package app.core

import cab.snapp.driver.settings.publics.NightModeEnum

/** The driver's night-mode choice: the one saved, and the one the app shows. */
interface SettingsRepository {
    fun setDefaultNightMode(nightMode: NightModeEnum)

    fun saveNightMode(nightMode: NightModeEnum)

    fun getSavedNightMode(): NightModeEnum?
}
