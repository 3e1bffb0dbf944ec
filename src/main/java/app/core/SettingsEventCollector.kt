/*
 * Routes each settings screen event to the matching interactor handler, carrying along the payload
 * of the two events that have one.
 */
package app.core

/** Hands the settings screen's events to the settings interactor. */
internal class SettingsEventCollector(private val interactor: SettingsInteractor) : suspend (SettingUiEvent) -> Unit {
    override suspend fun invoke(event: SettingUiEvent) {
        when (event) {
            SettingUiEvent.BackClicked -> interactor.handleBackButtonClick()
            SettingUiEvent.FontSizeClicked -> interactor.handleFontSizeClick()
            is SettingUiEvent.NightModeClicked -> interactor.handleNightModeChange(event.nightMode)
            is SettingUiEvent.LocaleChanged -> interactor.handleLocaleChange(event.index)
            SettingUiEvent.PasskeyClicked -> interactor.handlePasskeyClick()
            SettingUiEvent.SignOutClicked -> interactor.handleSignout()
        }
    }
}
