/*
 * Fills the dependency fields of a SettingsInteractor from a fixed set of Providers. create or the
 * constructor captures the Providers without resolving them. injectMembers then resolves each one
 * and writes the value through static setters, which can also be called one at a time. Two
 * dependencies are not resolved during injection: the presenter Provider is stored as it is, and
 * the text resolver is wrapped in a Lazy. As a result, neither of those objects is built until the
 * interactor asks for it.
 */
package app.core;

import cab.snapp.driver.models.actions.MenuUnitsActions;
import cab.snapp.driver.settings.dehkhoda.SettingKeys;
import cab.snapp.driver.settings.dehkhoda.SettingTexts;

import dagger.Lazy;
import dagger.MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class SettingMembersInjector implements MembersInjector<SettingsInteractor> {

    /**
     * The field order differs from the constructor's parameter order, so each Provider is matched
     * to its field by name and not by position.
     */
    public final Provider<MutableSharedFlow<SettingAction>>                       settingMainActions;
    public final Provider<LocaleManager>                            localeManagerProvider;
    public final Provider<CheckCredentialDataUseCase>               checkCredentialDataUseCaseProvider;
    public final Provider<StateProducer<SettingUiState, SettingUiEvent>> stateProvider;
    public final Provider<MutableSharedFlow<MenuUnitsActions>>                    settingsActions;
    public final Provider<DehkhodaProvider>                         dehkhodaProvider;
    public final Provider<DehkhodaTextResolver<SettingTexts, SettingKeys>> textProviderSource;
    public final Provider<SettingsDataProvider>                     dataProvider;
    public final Provider<SettingsInteractor.SettingsView>          presenterProvider;

    /**
     * create passes its arguments in this same order; checkCredentialLiveDataUseCaseProvider is
     * stored under the name checkCredentialDataUseCaseProvider.
     */
    public SettingMembersInjector(
            final Provider<SettingsDataProvider> dataProvider,
            final Provider<SettingsInteractor.SettingsView> presenterProvider,
            final Provider<MutableSharedFlow<MenuUnitsActions>> settingsActions,
            final Provider<MutableSharedFlow<SettingAction>> settingMainActions,
            final Provider<CheckCredentialDataUseCase> checkCredentialLiveDataUseCaseProvider,
            final Provider<LocaleManager> localeManager,
            final Provider<DehkhodaProvider> dehkhodaProvider,
            final Provider<DehkhodaTextResolver<SettingTexts, SettingKeys>> textProviderSource,
            final Provider<StateProducer<SettingUiState, SettingUiEvent>> stateProvider
    ) {
        this.dataProvider = dataProvider;
        this.presenterProvider = presenterProvider;
        this.settingsActions = settingsActions;
        this.settingMainActions = settingMainActions;
        this.checkCredentialDataUseCaseProvider = checkCredentialLiveDataUseCaseProvider;
        this.localeManagerProvider = localeManager;
        this.dehkhodaProvider = dehkhodaProvider;
        this.textProviderSource = textProviderSource;
        this.stateProvider = stateProvider;
    }

    /**
     * Builds a new injector on each call and resolves none of the Providers.
     */
    public static MembersInjector<SettingsInteractor> create(
            final Provider<SettingsDataProvider> dataProvider,
            final Provider<SettingsInteractor.SettingsView> presenterProvider,
            final Provider<MutableSharedFlow<MenuUnitsActions>> settingsActions,
            final Provider<MutableSharedFlow<SettingAction>> settingMainActions,
            final Provider<CheckCredentialDataUseCase> checkCredentialLiveDataUseCaseProvider,
            final Provider<LocaleManager> localeManager,
            final Provider<DehkhodaProvider> dehkhodaProvider,
            final Provider<DehkhodaTextResolver<SettingTexts, SettingKeys>> textProviderSource,
            final Provider<StateProducer<SettingUiState, SettingUiEvent>> stateProvider
    ) {
        return new SettingMembersInjector(dataProvider,
                presenterProvider,
                settingsActions,
                settingMainActions,
                checkCredentialLiveDataUseCaseProvider,
                localeManager,
                dehkhodaProvider,
                textProviderSource,
                stateProvider);
    }

    /**
     * Each static inject method assigns one field directly and checks nothing, so a null argument
     * is stored as it is.
     */
    public static void injectSettingMainActions(SettingsInteractor instance,
            MutableSharedFlow<SettingAction> settingMainActions) {
        instance.settingMainActions = settingMainActions;
    }

    public static void injectLocaleManager(SettingsInteractor instance, LocaleManager localeManager) {
        instance.localeManager = localeManager;
    }

    public static void injectCheckCredentialDataUseCase(SettingsInteractor instance,
            CheckCredentialDataUseCase checkCredentialDataUseCase) {
        instance.checkCredentialDataUseCase = checkCredentialDataUseCase;
    }

    public static void injectState(SettingsInteractor instance, StateProducer<SettingUiState, SettingUiEvent> state) {
        instance.state = state;
    }

    public static void injectSettingsActions(SettingsInteractor instance,
            MutableSharedFlow<MenuUnitsActions> settingsActions) {
        instance.settingsActions = settingsActions;
    }

    public static void injectDehkhoda(SettingsInteractor instance, DehkhodaProvider dehkhoda) {
        instance.dehkhoda = dehkhoda;
    }

    /**
     * Takes a Lazy instead of a resolved value, so the interactor decides when the resolver is
     * first built.
     */
    public static void injectTextProvider(SettingsInteractor instance,
            Lazy<DehkhodaTextResolver<SettingTexts, SettingKeys>> textProvider) {
        instance.textProvider = textProvider;
    }

    @Override
    public void injectMembers(SettingsInteractor instance) {
        // The data provider is resolved now and set through ViewModelMembersInjector before this
        // class's own fields are set.
        ViewModelMembersInjector.injectDataProvider(instance, dataProvider.get());
        // The Provider is passed as it is, not its value, so the view is not obtained during
        // injection.
        ViewModelMembersInjector.injectPresenterProvider(instance, presenterProvider);
        // Each of these get calls runs once per injectMembers call, in the order written.
        injectSettingsActions(instance, settingsActions.get());
        injectSettingMainActions(instance, settingMainActions.get());
        injectCheckCredentialDataUseCase(instance, checkCredentialDataUseCaseProvider.get());
        injectLocaleManager(instance, localeManagerProvider.get());
        injectDehkhoda(instance, dehkhodaProvider.get());
        // DoubleCheck.lazy builds the resolver on the first get of the Lazy and returns that same
        // object afterwards; each injected instance receives its own Lazy.
        injectTextProvider(instance, DoubleCheck.lazy(textProviderSource));
        injectState(instance, stateProvider.get());
    }
}
