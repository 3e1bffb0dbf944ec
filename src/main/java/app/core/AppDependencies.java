/*
 * Declares what an app-level component hands to dependent components: text containers, locale
 * objects, two shared settings action flows, preference and config storage, the profile repository
 * and a credential-check use case.
 */
package app.core;

import cab.snapp.driver.models.actions.MenuUnitsActions;
import kotlinx.coroutines.flow.MutableSharedFlow;

public interface AppDependencies {
    DehkhodaContainer dehkhodaContainer();
    LocaleManager localeManager();
    LocaleSelector localeHolder();
    LocaleSelectionHandler supportedLocales();
    /**
     * Two separate flows: this one carries MenuUnitsActions, while settingsMainActions carries
     * SettingAction.
     */
    MutableSharedFlow<MenuUnitsActions> settingsActions();
    MutableSharedFlow<SettingAction> settingsMainActions();
    SharedPreferencesManager sharedPreferencesManager();
    ConfigManagerApi configManagerApi();
    ProfileRepository profileRepository();
    CheckCredentialDataUseCase checkCredentialDataUseCase();
}
