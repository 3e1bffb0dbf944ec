/*
 * Fills the dependency fields of an already constructed RootPresenter from Dagger providers. The
 * constructor and the static create factory only store twenty-eight providers; nothing is resolved
 * until injectMembers runs. injectMembers calls get() on twenty-five of them and hands each result
 * to a matching static inject method, which assigns one RootPresenter field. The map store and
 * text resolver providers are instead wrapped with DoubleCheck.lazy, and the view provider is
 * passed through unresolved, so those three are built later, when the presenter asks for them. The
 * static inject methods can also set a single field without building this injector.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import app.galdeto.passkey.units.createPasskey.api.FlagComeFromLogin;

import cab.snapp.driver.auth.units.loggedout.publics.LoggedOutActions;
import cab.snapp.driver.banning.api.BanningActions;
import cab.snapp.driver.models.actions.LocationConnectivityActions;
import cab.snapp.driver.network.models.NetworkState;
import cab.snapp.driver.units.dashboard.api.DashboardActions;
import cab.snapp.driver.units.root.entity.dehkhoda.AppDehkhodaKeys;
import cab.snapp.driver.units.root.entity.dehkhoda.RootTexts;

import dagger.Lazy;
import io.reactivex.Observable;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import kotlinx.coroutines.flow.MutableSharedFlow;
import com.jakewharton.rxrelay2.PublishRelay;

/**
 * The presenter's fields, not its constructor, receive the dependencies. Each injectMembers call
 * resolves the providers again, so a provider without its own caching gives each injected
 * presenter fresh objects.
 */
public final class AppMembersInjector implements MembersInjector<RootPresenter> {
    /**
     * Resolved once per injectMembers call and passed to ViewModelMembersInjector rather than to a
     * setter of this class. The passkey and ride history components use that same injector for
     * their data providers.
     */
    public final Provider<RootDataProvider> dataProvider;

    /**
     * This is one of three MutableSharedFlow channels resolved here, together with the login flag
     * and logged-out flows. The presenter holds exactly the flow instance the provider returns, so
     * whether events are shared with other units depends on how that provider is scoped.
     */
    public final Provider<MutableSharedFlow<BanningActions>> banningActions;

    public final Provider<PublishRelay<DashboardActions>> dashboardActions;

    public final Provider<PublishRelay<LocationConnectivityActions>> locationConnectivityActions;

    public final Provider<Context> context;

    /**
     * This is the only provider never resolved in this class. injectMembers hands the Provider
     * object itself to the presenter, so any view is obtained later through the presenter's own
     * get() calls.
     */
    public final Provider<RootPresenter.RootView> presenterProvider;

    public final Provider<ConfigManagerApi> configManagerApi;

    public final Provider<ConnectivityManager> connectivityManager;

    public final Provider<DehkhodaContainer> dehkhodaContainer;

    public final Provider<DehkhodaProvider> dehkhoda;

    public final Provider<EndpointPrefs> dynamicEndpointsManager;

    public final Provider<FeatureToggles> featureConfigRepository;

    public final Provider<Observable<FakeAppStatus>> fakeAppActions;

    public final Provider<MutableSharedFlow<FlagComeFromLogin>> flagComeFromLoginActions;

    public final Provider<LocaleSelector> localeHolder;

    public final Provider<LocaleManager> localeManager;

    public final Provider<MutableSharedFlow<LoggedOutActions>> loggedOutActions;

    /**
     * Stored as a plain Provider, but the presenter field takes Lazy<MapEntityStore>.
     * injectMembers wraps it in DoubleCheck.lazy, so for each injected presenter the store is
     * built at most once, and only if used.
     */
    public final Provider<MapEntityStore> mapRepository;

    public final Provider<NetworkLocaleProvider> networkLocaleProvider;

    public final Provider<Observable<NetworkState>> networkStateObservable;

    public final Provider<OpenAppApi> openAppApi;

    public final Provider<PackageManager> packageManager;

    public final Provider<RestrictedAppsRepository> restrictedAppsRepository;

    public final Provider<SharedPreferencesManager> sharedPreferencesManager;

    public final Provider<StateProducer<RootUiState, DialogEvent>> state;

    public final Provider<LocaleSelectionHandler> supportedLocalesRepository;

    /**
     * Receives the same lazy treatment as mapRepository: the presenter gets a Lazy wrapper, and
     * the text resolver is not requested until the presenter first reads it.
     */
    public final Provider<DehkhodaTextResolver<RootTexts, AppDehkhodaKeys>> textProvider;

    public final Provider<UpdatePresenter> updateRepository;

    /**
     * The parameter order differs from the field declaration order but matches create and the call
     * order in injectMembers. Every parameter has a distinct generic Provider type, so swapping
     * two arguments fails to compile rather than mis-wiring a field.
     */
    public AppMembersInjector(Provider<RootDataProvider> dataProvider,
            Provider<RootPresenter.RootView> presenterProvider,
            Provider<StateProducer<RootUiState, DialogEvent>> state,
            Provider<PackageManager> packageManager,
            Provider<MutableSharedFlow<LoggedOutActions>> loggedOutActions,
            Provider<SharedPreferencesManager> sharedPreferencesManager,
            Provider<ConnectivityManager> connectivityManager,
            Provider<Observable<NetworkState>> networkStateObservable,
            Provider<PublishRelay<DashboardActions>> dashboardActions,
            Provider<MutableSharedFlow<FlagComeFromLogin>> flagComeFromLoginActions,
            Provider<PublishRelay<LocationConnectivityActions>> locationConnectivityActions,
            Provider<Observable<FakeAppStatus>> fakeAppActions,
            Provider<EndpointPrefs> dynamicEndpointsManager,
            Provider<ConfigManagerApi> configManagerApi,
            Provider<MapEntityStore> mapRepository,
            Provider<UpdatePresenter> updateRepository,
            Provider<LocaleSelectionHandler> supportedLocalesRepository,
            Provider<RestrictedAppsRepository> restrictedAppsRepository,
            Provider<FeatureToggles> featureConfigRepository,
            Provider<LocaleManager> localeManager,
            Provider<LocaleSelector> localeHolder,
            Provider<NetworkLocaleProvider> networkLocaleProvider,
            Provider<DehkhodaContainer> dehkhodaContainer,
            Provider<MutableSharedFlow<BanningActions>> banningActions,
            Provider<Context> context,
            Provider<OpenAppApi> openAppApi,
            Provider<DehkhodaProvider> dehkhoda,
            Provider<DehkhodaTextResolver<RootTexts, AppDehkhodaKeys>> textProvider) {
        // Only stores the providers and calls no get(), so building this injector builds none of
        // the dependencies.
        this.dataProvider = dataProvider;
        this.presenterProvider = presenterProvider;
        this.state = state;
        this.packageManager = packageManager;
        this.loggedOutActions = loggedOutActions;
        this.sharedPreferencesManager = sharedPreferencesManager;
        this.connectivityManager = connectivityManager;
        this.networkStateObservable = networkStateObservable;
        this.dashboardActions = dashboardActions;
        this.flagComeFromLoginActions = flagComeFromLoginActions;
        this.locationConnectivityActions = locationConnectivityActions;
        this.fakeAppActions = fakeAppActions;
        this.dynamicEndpointsManager = dynamicEndpointsManager;
        this.configManagerApi = configManagerApi;
        this.mapRepository = mapRepository;
        this.updateRepository = updateRepository;
        this.supportedLocalesRepository = supportedLocalesRepository;
        this.restrictedAppsRepository = restrictedAppsRepository;
        this.featureConfigRepository = featureConfigRepository;
        this.localeManager = localeManager;
        this.localeHolder = localeHolder;
        this.networkLocaleProvider = networkLocaleProvider;
        this.dehkhodaContainer = dehkhodaContainer;
        this.banningActions = banningActions;
        this.context = context;
        this.openAppApi = openAppApi;
        this.dehkhoda = dehkhoda;
        this.textProvider = textProvider;
    }

    /**
     * Same as calling the constructor, but the result is typed as MembersInjector<RootPresenter>,
     * so through that type callers see only injectMembers.
     */
    public static MembersInjector<RootPresenter> create(Provider<RootDataProvider> dataProvider,
            Provider<RootPresenter.RootView> presenterProvider,
            Provider<StateProducer<RootUiState, DialogEvent>> state,
            Provider<PackageManager> packageManager,
            Provider<MutableSharedFlow<LoggedOutActions>> loggedOutActions,
            Provider<SharedPreferencesManager> sharedPreferencesManager,
            Provider<ConnectivityManager> connectivityManager,
            Provider<Observable<NetworkState>> networkStateObservable,
            Provider<PublishRelay<DashboardActions>> dashboardActions,
            Provider<MutableSharedFlow<FlagComeFromLogin>> flagComeFromLoginActions,
            Provider<PublishRelay<LocationConnectivityActions>> locationConnectivityActions,
            Provider<Observable<FakeAppStatus>> fakeAppActions,
            Provider<EndpointPrefs> dynamicEndpointsManager,
            Provider<ConfigManagerApi> configManagerApi,
            Provider<MapEntityStore> mapRepository,
            Provider<UpdatePresenter> updateRepository,
            Provider<LocaleSelectionHandler> supportedLocalesRepository,
            Provider<RestrictedAppsRepository> restrictedAppsRepository,
            Provider<FeatureToggles> featureConfigRepository,
            Provider<LocaleManager> localeManager,
            Provider<LocaleSelector> localeHolder,
            Provider<NetworkLocaleProvider> networkLocaleProvider,
            Provider<DehkhodaContainer> dehkhodaContainer,
            Provider<MutableSharedFlow<BanningActions>> banningActions,
            Provider<Context> context,
            Provider<OpenAppApi> openAppApi,
            Provider<DehkhodaProvider> dehkhoda,
            Provider<DehkhodaTextResolver<RootTexts, AppDehkhodaKeys>> textProvider) {
        return new AppMembersInjector(dataProvider, presenterProvider, state, packageManager, loggedOutActions, sharedPreferencesManager, connectivityManager, networkStateObservable, dashboardActions, flagComeFromLoginActions, locationConnectivityActions, fakeAppActions, dynamicEndpointsManager, configManagerApi, mapRepository, updateRepository, supportedLocalesRepository, restrictedAppsRepository, featureConfigRepository, localeManager, localeHolder, networkLocaleProvider, dehkhodaContainer, banningActions, context, openAppApi, dehkhoda, textProvider);
    }

    /**
     * Each static inject method writes exactly one RootPresenter field, with no null check and no
     * other work. A component that injects RootPresenter inline can call these one by one, as the
     * passkey component does with its own members injector.
     */
    public static void injectBanningActions(RootPresenter instance,
            MutableSharedFlow<BanningActions> banningActions) {
        instance.banningActions = banningActions;
    }

    public static void injectConfigManagerApi(RootPresenter instance,
            ConfigManagerApi configManagerApi) {
        instance.configManagerApi = configManagerApi;
    }

    public static void injectConnectivityManager(RootPresenter instance,
            ConnectivityManager connectivityManager) {
        instance.connectivityManager = connectivityManager;
    }

    public static void injectContext(RootPresenter instance, Context context) {
        instance.context = context;
    }

    public static void injectDashboardActions(RootPresenter instance,
            PublishRelay<DashboardActions> dashboardActions) {
        instance.dashboardActions = dashboardActions;
    }

    public static void injectDehkhoda(RootPresenter instance, DehkhodaProvider dehkhoda) {
        instance.dehkhoda = dehkhoda;
    }

    public static void injectDehkhodaContainer(RootPresenter instance,
            DehkhodaContainer dehkhodaContainer) {
        instance.dehkhodaContainer = dehkhodaContainer;
    }

    public static void injectDynamicEndpointsManager(RootPresenter instance,
            EndpointPrefs dynamicEndpointsManager) {
        instance.dynamicEndpointsManager = dynamicEndpointsManager;
    }

    public static void injectFakeAppActions(RootPresenter instance,
            Observable<FakeAppStatus> fakeAppActions) {
        instance.fakeAppActions = fakeAppActions;
    }

    public static void injectFeatureConfigRepository(RootPresenter instance,
            FeatureToggles featureConfigRepository) {
        instance.featureConfigRepository = featureConfigRepository;
    }

    public static void injectFlagComeFromLoginActions(RootPresenter instance,
            MutableSharedFlow<FlagComeFromLogin> flagComeFromLoginActions) {
        instance.flagComeFromLoginActions = flagComeFromLoginActions;
    }

    public static void injectLocaleHolder(RootPresenter instance, LocaleSelector localeHolder) {
        instance.localeHolder = localeHolder;
    }

    public static void injectLocaleManager(RootPresenter instance, LocaleManager localeManager) {
        instance.localeManager = localeManager;
    }

    public static void injectLocationConnectivityActions(RootPresenter instance,
            PublishRelay<LocationConnectivityActions> locationConnectivityActions) {
        instance.locationConnectivityActions = locationConnectivityActions;
    }

    public static void injectLoggedOutActions(RootPresenter instance,
            MutableSharedFlow<LoggedOutActions> loggedOutActions) {
        instance.loggedOutActions = loggedOutActions;
    }

    /**
     * Takes a Lazy rather than the store itself, because the RootPresenter field has type
     * Lazy<MapEntityStore>. Passing mapRepository.get() here would not compile.
     */
    public static void injectMapRepository(RootPresenter instance,
            Lazy<MapEntityStore> mapRepository) {
        instance.mapRepository = mapRepository;
    }

    public static void injectNetworkLocaleProvider(RootPresenter instance,
            NetworkLocaleProvider networkLocaleProvider) {
        instance.networkLocaleProvider = networkLocaleProvider;
    }

    public static void injectNetworkStateObservable(RootPresenter instance,
            Observable<NetworkState> networkStateObservable) {
        instance.networkStateObservable = networkStateObservable;
    }

    public static void injectOpenAppApi(RootPresenter instance, OpenAppApi openAppApi) {
        instance.openAppApi = openAppApi;
    }

    public static void injectPackageManager(RootPresenter instance, PackageManager packageManager) {
        instance.packageManager = packageManager;
    }

    public static void injectRestrictedAppsRepository(RootPresenter instance,
            RestrictedAppsRepository restrictedAppsRepository) {
        instance.restrictedAppsRepository = restrictedAppsRepository;
    }

    public static void injectSharedPreferencesManager(RootPresenter instance,
            SharedPreferencesManager sharedPreferencesManager) {
        instance.sharedPreferencesManager = sharedPreferencesManager;
    }

    public static void injectState(RootPresenter instance,
            StateProducer<RootUiState, DialogEvent> state) {
        instance.state = state;
    }

    public static void injectSupportedLocalesRepository(RootPresenter instance,
            LocaleSelectionHandler supportedLocalesRepository) {
        instance.supportedLocalesRepository = supportedLocalesRepository;
    }

    /**
     * Like injectMapRepository, this accepts a Lazy, so callers must wrap the provider first, as
     * injectMembers does with DoubleCheck.lazy.
     */
    public static void injectTextProvider(RootPresenter instance,
            Lazy<DehkhodaTextResolver<RootTexts, AppDehkhodaKeys>> textProvider) {
        instance.textProvider = textProvider;
    }

    public static void injectUpdateRepository(RootPresenter instance,
            UpdatePresenter updateRepository) {
        instance.updateRepository = updateRepository;
    }

    /**
     * Must run before the presenter reads any of these fields. When it returns, twenty-five fields
     * hold resolved objects, two hold Lazy wrappers and one holds the view Provider.
     */
    @Override
    public void injectMembers(RootPresenter instance) {
        // The two base fields are set first through ViewModelMembersInjector; the rest follow in
        // constructor order. Every get() runs immediately, so a provider that throws stops
        // injection part way and leaves the later fields unset.
        ViewModelMembersInjector.injectDataProvider(instance, dataProvider.get());
        ViewModelMembersInjector.injectPresenterProvider(instance, presenterProvider);
        injectState(instance, state.get());
        injectPackageManager(instance, packageManager.get());
        injectLoggedOutActions(instance, loggedOutActions.get());
        injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
        injectConnectivityManager(instance, connectivityManager.get());
        injectNetworkStateObservable(instance, networkStateObservable.get());
        injectDashboardActions(instance, dashboardActions.get());
        injectFlagComeFromLoginActions(instance, flagComeFromLoginActions.get());
        injectLocationConnectivityActions(instance, locationConnectivityActions.get());
        injectFakeAppActions(instance, fakeAppActions.get());
        injectDynamicEndpointsManager(instance, dynamicEndpointsManager.get());
        injectConfigManagerApi(instance, configManagerApi.get());
        // DoubleCheck.lazy wraps the provider so that construction waits until first use.
        injectMapRepository(instance, DoubleCheck.lazy(mapRepository));
        injectUpdateRepository(instance, updateRepository.get());
        injectSupportedLocalesRepository(instance, supportedLocalesRepository.get());
        injectRestrictedAppsRepository(instance, restrictedAppsRepository.get());
        injectFeatureConfigRepository(instance, featureConfigRepository.get());
        injectLocaleManager(instance, localeManager.get());
        injectLocaleHolder(instance, localeHolder.get());
        injectNetworkLocaleProvider(instance, networkLocaleProvider.get());
        injectDehkhodaContainer(instance, dehkhodaContainer.get());
        injectBanningActions(instance, banningActions.get());
        injectContext(instance, context.get());
        injectOpenAppApi(instance, openAppApi.get());
        injectDehkhoda(instance, dehkhoda.get());
        // A new DoubleCheck.lazy wrapper is made per injectMembers call. Two presenters injected
        // by the same injector therefore each resolve textProvider separately on first use, unless
        // the provider itself caches.
        injectTextProvider(instance, DoubleCheck.lazy(textProvider));
    }
}
