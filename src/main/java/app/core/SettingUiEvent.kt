package app.core

import cab.snapp.driver.settings.publics.NightModeEnum

/** What the settings screen tells its interactor. */
sealed class SettingUiEvent {
    object BackClicked : SettingUiEvent()
    object FontSizeClicked : SettingUiEvent()
    data class NightModeClicked(val nightMode: NightModeEnum) : SettingUiEvent()
    data class LocaleChanged(val index: Int) : SettingUiEvent()
    object PasskeyClicked : SettingUiEvent()
    object SignOutClicked : SettingUiEvent()
}

/** The settings interactor's name of its screen events. */
typealias SettingUiUpdate = SettingUiEvent
