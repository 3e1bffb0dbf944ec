package app.core;

import cab.snapp.driver.models.actions.MenuUnitsActions;

/**
 * Accessors the enclosing scope must provide, one per dependency type.
 */
public interface AppDependencies {
    DehkhodaContainer dehkhodaContainer();
    LocaleManager localeManager();
    LocaleSelector localeHolder();
    LocaleSelectionHandler supportedLocales();
    ActionStream<MenuUnitsActions> settingsActions();
    ActionStream<SettingAction> settingsMainActions();
    SharedPreferencesManager sharedPreferencesManager();
    ConfigManagerApi configManagerApi();
    ProfileRepository profileRepository();
    CheckCredentialDataUseCase checkCredentialDataUseCase();
}
