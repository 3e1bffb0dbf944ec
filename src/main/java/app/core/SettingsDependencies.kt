/*
 * Lists what the settings unit takes from its parent. SettingsComponent reads these to build the
 * data provider, the dictionary and the injector's inputs.
 */
package app.core

import cab.snapp.driver.models.actions.MenuUnitsActions
import kotlinx.coroutines.flow.MutableSharedFlow

/** What the settings unit takes from the dashboard that opens it. */
interface SettingsDependencies {
    /**
     * The flows are shared with the parent, so whatever the interactor emits here reaches the
     * dashboard.
     */
    fun settingsActions(): MutableSharedFlow<MenuUnitsActions>

    fun settingsMainActions(): MutableSharedFlow<SettingAction>

    fun checkCredentialDataUseCase(): CheckCredentialDataUseCase

    fun localeManager(): LocaleManager

    fun localeHolder(): LocaleSelector

    fun supportedLocales(): LocaleSelectionHandler

    /**
     * Wrapped in SettingsRepositoryImpl, which handles night-mode reads and writes.
     */
    fun sharedPreferencesManager(): SharedPreferencesManager

    fun profileRepository(): ProfileRepository

    fun accountManager(): AppAccountManager

    fun dehkhodaContainer(): DehkhodaContainer
}
