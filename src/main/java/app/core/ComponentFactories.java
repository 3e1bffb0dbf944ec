/*
 * Builds the object graph behind a MessagingComponent. factory() returns a ComponentFactory whose
 * create method null-checks its arguments and constructs a ComponentImpl. That constructor wires
 * one provider per dependency in dependency order and wraps most of them in DoubleCheck, so each
 * object is made on the first get() and then reused for the life of that component. Accessor
 * methods either return those cached objects or forward on every call to the parent components
 * AppHost, AppComponent7 and ConfigManagerComponent. The two Inject methods push the same objects
 * into a RootPresenter and its RootDataProvider, so the presenter and accessor callers share
 * instances.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

import app.galdeto.passkey.units.createPasskey.api.FlagComeFromLogin;

import cab.snapp.driver.auth.units.loggedout.publics.LoggedOutActions;
import cab.snapp.driver.banning.api.BanningActions;
import cab.snapp.driver.models.actions.LocationConnectivityActions;
import cab.snapp.driver.models.actions.MenuUnitsActions;
import cab.snapp.driver.models.repositories.network.BalyNetworkProfileApiService;
import cab.snapp.driver.models.repositories.network.BalyNetworkTicketApiService;
import cab.snapp.driver.support.units.supportMessage.api.SupportMessageActions;
import cab.snapp.driver.units.dashboard.api.DashboardActions;
import cab.snapp.driver.units.root.entity.dehkhoda.AppDehkhodaKeys;
import cab.snapp.driver.units.root.entity.dehkhoda.RootTexts;
import cab.snapp.driver.units.root.network.BalyNetworkDehkhodaApiService;
import cab.snapp.driver.units.root.network.BalyNetworkRootApiService;

import com.chuckerteam.chucker.api.ChuckerCollector;
import com.google.android.gms.fido.fido2.Fido2ApiClient;
import com.google.gson.Gson;

import com.jakewharton.rxrelay2.PublishRelay;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Holds only the static factory() entry point; the private constructor keeps it from being
 * instantiated.
 */
public final class ComponentFactories {
  private ComponentFactories() {
  }

  /**
   * Returns a new ComponentFactory on every call; the factory holds no state, so callers can keep
   * or discard it freely.
   */
  public static MessagingComponent.Factory factory() {
    return new ComponentFactory();
  }

  /**
   * Turns the six creation arguments into a ComponentImpl; it has no fields, so one instance can
   * build any number of independent components.
   */
  public static final class ComponentFactory implements MessagingComponent.Factory {
    @Override
    public MessagingComponent create(
        RootPresenter rootPresenter,
        RootUiState rootUiState,
        ReportComponent parentDependencies,
        AppHost appComponent,
        AppComponent7 userInfoHolder,
        ConfigManagerComponent configManagerComponent) {
      // All six arguments are checked up front, so a null fails here with a NullPointerException
      // rather than later inside some provider's get() call.
      Preconditions.checkNotNull(rootPresenter);
      Preconditions.checkNotNull(rootUiState);
      Preconditions.checkNotNull(parentDependencies);
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(userInfoHolder);
      Preconditions.checkNotNull(configManagerComponent);
      // The constructor expects the parent components first and the presenter and initial UI state
      // last, an order that differs from create's parameter list.
      return new ComponentImpl(
          appComponent,
          userInfoHolder,
          configManagerComponent,
          rootPresenter,
          rootUiState);
    }

    /**
     * Private so that factory() is the only way to obtain an instance.
     */
    private ComponentFactory() {
    }
  }

  /**
   * Each instance is a separate scope: DoubleCheck providers cache per ComponentImpl, so
   * components from separate create calls each make their own repositories, flows and router on
   * first use.
   */
  public static final class ComponentImpl implements MessagingComponent {
    /**
     * The three parent components are kept so that forwarding accessors and Inject can query them
     * on every request instead of caching their answers.
     */
    public final AppComponent7 userInfoHolder;

    public final AppHost appComponent;

    public final ConfigManagerComponent configManagerComponent;

    /**
     * Cached after the first get(); Inject reads it for every new RootDataProvider, so all of them
     * share one TermsEntity.
     */
    public final dagger.internal.Provider<TermsEntity> provideTermsEntityProvider;

    /**
     * Unscoped bridge: each get() asks configManagerComponent again. Most repositories below
     * receive it as a provider rather than a value.
     */
    public final ConfigManagerApiProvider provideConfigManagerApiProvider;

    /**
     * Yields the NetworkServiceBuilder from userInfoHolder; the profile, root, ticket and Dehkhoda
     * API services are all built from it.
     */
    public final NetworkServiceBuilderProvider provideOWArgumentProvider;

    public final dagger.internal.Provider<BalyNetworkProfileApiService> balyNetworkProfileApiServiceProvider;

    /**
     * Depends on both the profile API service and the config API, and is itself an input to the
     * event manager repository.
     */
    public final dagger.internal.Provider<ProfileRepository> provideProfileRepositoryProvider;

    public final SharedPreferencesManagerProvider provideSharedPreferencesManagerProvider;

    public final dagger.internal.Provider<MqttConfigStore> provideEventManagerRepositoryProvider;

    public final dagger.internal.Provider<RestrictedAppsRepository> provideRestrictedAppsRepositoryProvider;

    public final dagger.internal.Provider<UpdatePresenter> provideUpdateRepositoryProvider;

    /**
     * Unscoped bridge to the network locale provider, shared by the supported-locales repository
     * and the Dehkhoda service config.
     */
    public final LocaleProviderProvider provideLocaleProvider;

    public final dagger.internal.Provider<LocaleSelectionHandler> provideSupportedLocalesRepositoryProvider;

    public final dagger.internal.Provider<BalyNetworkRootApiService> provideRootApiServiceProvider;

    public final dagger.internal.Provider<MapReferenceHolder<MapBootstrap>> provideMapReferenceHolderProvider;

    public final dagger.internal.Provider<MapEntityStore> provideMapRepositoryProvider;

    public final dagger.internal.Provider<ComposableHolders> holdersProvider;

    /**
     * Always returns the RootPresenter passed to create; the presenter contract, state producer,
     * Dehkhoda provider, text provider and router all receive this same instance.
     */
    public final dagger.internal.Factory<RootPresenter> loggedInPresenterProvider;

    public final ContextProvider provideContextProvider;

    public final dagger.internal.Provider<TooltipPreferences> provideTooltipPreferencesProvider;

    /**
     * Not wrapped in DoubleCheck here, so whether it caches depends on PresenterContractProvider;
     * Inject hands this provider itself, not a built contract, to the presenter.
     */
    public final PresenterContractProvider provideRootPresenterContractProvider;

    /**
     * Combines the initial RootUiState given to create with the presenter; cached so every Inject
     * call gives the presenter the same producer.
     */
    public final dagger.internal.Provider<StateProducer<RootUiState, DialogEvent>> provideStateProducerProvider;

    /**
     * The action flows and relays are cached, so an accessor call and an Inject call receive the
     * same instance, and emissions made on one side reach collectors on the other.
     */
    public final dagger.internal.Provider<MutableSharedFlow<LoggedOutActions>> provideLoggedOutActionSharedFlowProvider;

    public final dagger.internal.Provider<PublishRelay<DashboardActions>> provideDashboardActionsRelayProvider;

    public final dagger.internal.Provider<MutableSharedFlow<FlagComeFromLogin>> provideFlagComeFromLoginActionSharedFlowProvider;

    public final dagger.internal.Provider<PublishRelay<LocationConnectivityActions>> provideLocationConnectivityActionsRelayProvider;

    public final dagger.internal.Provider<FeatureToggles> provideFeatureToggleRepositoryProvider;

    public final dagger.internal.Provider<BalyNetworkDehkhodaApiService> dehkhodaApiProvider;

    public final dagger.internal.Provider<DehkhodaRequestApi> provideRequestApiProvider;

    public final dagger.internal.Provider<DehkhodaConfig> provideDehkhodaApiConfigProvider;

    public final dagger.internal.Provider<DehkhodaContainer> provideDehkhodaContainerProvider;

    public final dagger.internal.Provider<MutableSharedFlow<BanningActions>> provideBanningActionSharedFlowProvider;

    /**
     * Filled from AppProvidersModule.provideFeatureTag and read only by provideDehkhodaProvider;
     * the huaweiAppId() accessor reads appComponent instead, so the two values come from different
     * sources.
     */
    public final dagger.internal.Provider<String> huaweiAppIdProvider;

    public final dagger.internal.Provider<DehkhodaProvider> provideDehkhodaProvider;

    public final dagger.internal.Provider<DehkhodaTextResolver<RootTexts, AppDehkhodaKeys>> provideTextProvider;

    public final dagger.internal.Provider<MapBootstrap> provideMapBootstrapProvider;

    public final dagger.internal.Provider<BalyNetworkTicketApiService> balyNetworkTicketApiServiceProvider;

    public final dagger.internal.Provider<TicketRepository> provideTicketRepositoryProvider;

    public final dagger.internal.Provider<BanningRepository> provideBanningRepositoryProvider;

    public final dagger.internal.Provider<MutableSharedFlow<MenuUnitsActions>> menuUnitsActionsProvider;

    public final dagger.internal.Provider<MutableSharedFlow<SettingAction>> settingActionSharedFlowProvider;

    public final dagger.internal.Provider<MutableSharedFlow<PasskeyManagementCommand>> passkeyManagementActionSharedFlowProvider;

    public final dagger.internal.Provider<MutableSharedFlow<DetachPasskeyState>> createPasskeyActionSharedFlowProvider;

    public final dagger.internal.Provider<CredentialDataProtoPreferenceRepository> credentialDataProtoPreferenceRepositoryProvider;

    public final dagger.internal.Provider<CheckCredentialDataUseCase> getCheckCredentialDataUseCaseProvider;

    public final dagger.internal.Provider<Fido2ApiClient> provideFidoClientProvider;

    public final dagger.internal.Provider<MutableSharedFlow<SupportMessageActions>> provideSupportMessageActionSharedFlowProvider;

    /**
     * Unlike most fields, this one is not wrapped in DoubleCheck, so whether repeated get() calls
     * share a ContainerInfo is up to ContainerInfoFactory.
     */
    public final ContainerInfoFactory containerInfoProvider;

    /**
     * Built from the component itself, the presenter and the composable holders; cached so
     * router() returns one MainRouter per component.
     */
    public final dagger.internal.Provider<MainRouter> routerProvider;

    public ComponentImpl(
        AppHost appComponentParam,
        AppComponent7 userInfoHolderParam,
        ConfigManagerComponent configManagerComponentParam,
        RootPresenter rootPresenterParam,
        RootUiState rootUiStateParam) {
      // Field assignments follow the dependency graph: each Factory.create call reads provider
      // fields that must already be assigned, while lambda-based providers read their dependencies
      // only when first asked for a value.
      this.configManagerComponent = configManagerComponentParam;
      this.userInfoHolder = userInfoHolderParam;
      this.appComponent = appComponentParam;
      // A method reference wrapped in DoubleCheck calls the AppProvidersModule companion at most
      // once per component, on the first get().
      this.provideTermsEntityProvider = DoubleCheck.provider(AppProvidersModule.Companion::getTermsEntity);
      this.provideConfigManagerApiProvider =
          new ConfigManagerApiProvider(configManagerComponentParam);
      this.provideOWArgumentProvider = new NetworkServiceBuilderProvider(userInfoHolderParam);
      this.balyNetworkProfileApiServiceProvider = DoubleCheck.provider(
          BalyNetworkProfileApiServiceFactory.create(provideOWArgumentProvider));
      // The lambda fetches the profile API service and the config API only on its first get(), so
      // the profile service is not built until a profile repository is needed.
      this.provideProfileRepositoryProvider = DoubleCheck.provider(
          () -> AppProvidersModule.Companion.getProfileRepository(balyNetworkProfileApiServiceProvider.get(),
              provideConfigManagerApiProvider.get()));
      this.provideSharedPreferencesManagerProvider =
          new SharedPreferencesManagerProvider(appComponentParam);
      // Needs the config API, profile repository and shared preferences manager providers, all
      // three of which are assigned above.
      this.provideEventManagerRepositoryProvider = DoubleCheck.provider(
          EventManagerRepositoryFactory.create(provideConfigManagerApiProvider,
              provideProfileRepositoryProvider, provideSharedPreferencesManagerProvider));
      this.provideRestrictedAppsRepositoryProvider = DoubleCheck.provider(
          RestrictedAppsRepositoryFactory.create(provideConfigManagerApiProvider));
      this.provideUpdateRepositoryProvider = DoubleCheck.provider(
          UpdateRepositoryFactory.create(provideConfigManagerApiProvider));
      this.provideLocaleProvider = new LocaleProviderProvider(userInfoHolderParam);
      this.provideSupportedLocalesRepositoryProvider = DoubleCheck.provider(
          SupportedLocalesRepositoryFactory.create(provideConfigManagerApiProvider,
              provideLocaleProvider));
      // The root API service is built on first use from the same network service builder as the
      // profile service.
      this.provideRootApiServiceProvider = DoubleCheck.provider(
          () -> AppProvidersModule.Companion.rootApi(provideOWArgumentProvider.get()));
      this.provideMapReferenceHolderProvider =
          DoubleCheck.provider(AppProvidersModule.Companion::mapReferenceHolder);
      this.provideMapRepositoryProvider = DoubleCheck.provider(
          () -> AppProvidersModule.Companion.provideMapRepository(provideConfigManagerApiProvider.get()));
      this.holdersProvider = DoubleCheck.provider(AppProvidersModule.Companion::composableHolders);
      // InstanceFactory wraps the presenter that already exists; this component never creates a
      // RootPresenter of its own.
      this.loggedInPresenterProvider = InstanceFactory.create(rootPresenterParam);
      this.provideContextProvider = new ContextProvider(appComponentParam);
      this.provideTooltipPreferencesProvider = DoubleCheck.provider(
          () -> AppProvidersModule.Companion.provideTooltipManager(provideContextProvider.get()));
      // The contract combines composable holders, the presenter and tooltip preferences, each
      // passed as a provider, so none of them is built at this point.
      this.provideRootPresenterContractProvider = PresenterContractProvider.create(holdersProvider,
          loggedInPresenterProvider, provideTooltipPreferencesProvider);
      this.provideStateProducerProvider = DoubleCheck.provider(
          StateProducerFactory8.create(
              InstanceFactory.create(rootUiStateParam),
              loggedInPresenterProvider));
      this.provideLoggedOutActionSharedFlowProvider = DoubleCheck.provider(
          AppProvidersModule.Companion::loggedOutActions);
      this.provideDashboardActionsRelayProvider = DoubleCheck.provider(
          AppProvidersModule.Companion::dashboardActions);
      this.provideFlagComeFromLoginActionSharedFlowProvider = DoubleCheck.provider(
          AppProvidersModule.Companion::comeFromLoginActions);
      this.provideLocationConnectivityActionsRelayProvider = DoubleCheck.provider(
          AppProvidersModule.Companion::getLocationConnectivityActions);
      this.provideFeatureToggleRepositoryProvider = DoubleCheck.provider(
          AppProvidersModule.Companion::getFeatureConfigRepository);
      // The Dehkhoda chain runs from API service to request API to container; the container also
      // needs the context and a config derived from the locale provider.
      this.dehkhodaApiProvider = DoubleCheck.provider(
          DehkhodaApiProvider.create(provideOWArgumentProvider));
      this.provideRequestApiProvider = DoubleCheck.provider(
          DehkhodaRequestApiFactory.create(dehkhodaApiProvider));
      this.provideDehkhodaApiConfigProvider = DoubleCheck.provider(
          DehkhodaServiceConfigFactory.create(provideLocaleProvider));
      this.provideDehkhodaContainerProvider = DoubleCheck.provider(DehkhodaContainerFactory.create(
          provideContextProvider, provideRequestApiProvider, provideDehkhodaApiConfigProvider));
      this.provideBanningActionSharedFlowProvider = DoubleCheck.provider(
          AppProvidersModule.Companion::banningActions);
      this.huaweiAppIdProvider = DoubleCheck.provider(AppProvidersModule.Companion::provideFeatureTag);
      // Joins the cached container, the feature-tag value and the presenter into one Dehkhoda
      // provider, which Inject later gives to the presenter.
      this.provideDehkhodaProvider = DoubleCheck.provider(
          DehkhodaProviderFactory.create(provideDehkhodaContainerProvider, huaweiAppIdProvider,
              loggedInPresenterProvider));
      // Calls into the presenter on first get(); Inject passes it wrapped in DoubleCheck.lazy, so
      // this happens only when the presenter first asks for texts.
      this.provideTextProvider = DoubleCheck.provider(
          () -> AppProvidersModule.Companion.provideTextProvider(loggedInPresenterProvider.get()));
      // The map bootstrap is derived from the cached map reference holder, so it and every
      // RootDataProvider receive the same holder instance.
      this.provideMapBootstrapProvider = DoubleCheck.provider(
          () -> AppProvidersModule.Companion.mapImplementation(provideMapReferenceHolderProvider.get()));
      this.balyNetworkTicketApiServiceProvider = DoubleCheck.provider(
          () -> AppProvidersModule.Companion.ticketApi(provideOWArgumentProvider.get()));
      // The ticket repository pairs the config API with a ticket API service that is built on
      // first use.
      this.provideTicketRepositoryProvider = DoubleCheck.provider(
          () -> AppProvidersModule.Companion.getTicketRepository(provideConfigManagerApiProvider.get(),
              balyNetworkTicketApiServiceProvider.get()));
      this.provideBanningRepositoryProvider = DoubleCheck.provider(
          BanningRepositoryFactory.create(provideConfigManagerApiProvider));
      this.menuUnitsActionsProvider = DoubleCheck.provider(AppProvidersModule.Companion::menuUnitsActions);
      this.settingActionSharedFlowProvider = DoubleCheck.provider(AppProvidersModule.Companion::settingActions);
      this.passkeyManagementActionSharedFlowProvider = DoubleCheck.provider(
          AppProvidersModule.Companion::providePasskeyManagementActionSharedFlow);
      this.createPasskeyActionSharedFlowProvider = DoubleCheck.provider(
          AppProvidersModule.Companion::provideCreatePasskeyActionSharedFlow);
      // The credential repository sits on the shared preferences manager and the check use case
      // sits on that repository; each is created once, on its first request.
      this.credentialDataProtoPreferenceRepositoryProvider = DoubleCheck.provider(
          () -> new CredentialDataProtoPreferenceRepositoryImpl(
              provideSharedPreferencesManagerProvider.get()));
      this.getCheckCredentialDataUseCaseProvider = DoubleCheck.provider(
          () -> new CheckCredentialDataUseCaseImpl(
              credentialDataProtoPreferenceRepositoryProvider.get()));
      // The Fido2 client is built from the context that the context bridge supplies.
      this.provideFidoClientProvider = DoubleCheck.provider(
          FidoClientModule_ProvideFidoClientFactory.create(provideContextProvider));
      this.provideSupportMessageActionSharedFlowProvider = DoubleCheck.provider(
          AppProvidersModule.Companion::supportMessageActions);
      this.containerInfoProvider = ContainerInfoFactory.create(holdersProvider);
      // Assigned last because it receives the component itself through
      // InstanceFactory.create(this); the router is built only on the first router() call, after
      // construction has finished.
      this.routerProvider = DoubleCheck.provider(
          RouterFactory9.create(InstanceFactory.create(this),
              loggedInPresenterProvider, holdersProvider));
    }

    /**
     * Forwarding accessors such as this one query the parent on every call and throw
     * NullPointerException if the parent returns null; nothing is cached here.
     */
    @Override
    public NetworkServiceBuilder networkServiceBuilder() {
      return Preconditions.checkNotNullFromComponent(userInfoHolder.networkServiceBuilder());
    }

    @Override
    public TermsEntity termsEntity() {
      // Cached accessors such as this one return the same instance on every call within this
      // component.
      return provideTermsEntityProvider.get();
    }

    @Override
    public ProfileRepository profileRepository() {
      return provideProfileRepositoryProvider.get();
    }

    @Override
    public MutableSharedFlow<LoggedOutActions> loggedOutActions() {
      return provideLoggedOutActionSharedFlowProvider.get();
    }

    @Override
    public LocaleSelectionHandler supportedLocales() {
      return provideSupportedLocalesRepositoryProvider.get();
    }

    @Override
    public BalyTypeReader balyTypeReader() {
      return Preconditions.checkNotNullFromComponent(userInfoHolder.balyTypeReader());
    }

    @Override
    public ChuckerCollector chuckerCollector() {
      return Preconditions.checkNotNullFromComponent(userInfoHolder.chuckerCollector());
    }

    @Override
    public HeaderProvider defaultHeaderProvider() {
      return Preconditions.checkNotNullFromComponent(userInfoHolder.defaultHeaderProvider());
    }

    @Override
    public LocaleManager localeManager() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideLocaleManager());
    }

    @Override
    public LocaleSelector localeHolder() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideLocaleHolder());
    }

    @Override
    public ConfigManagerApi configManagerApi() {
      return Preconditions.checkNotNullFromComponent(configManagerComponent.getConfigManagerApi());
    }

    @Override
    public MutableSharedFlow<SettingAction> settingAction() {
      return settingActionSharedFlowProvider.get();
    }

    @Override
    public String huaweiAppId() {
      return Preconditions.checkNotNullFromComponent(appComponent.huaweiAppId());
    }

    @Override
    public TicketRepository ticketRepository() {
      return provideTicketRepositoryProvider.get();
    }

    @Override
    public CredentialDataProtoPreferenceRepository credentialDataProtoPreferenceRepository() {
      return credentialDataProtoPreferenceRepositoryProvider.get();
    }

    @Override
    public MapBootstrap mapImplementation() {
      return provideMapBootstrapProvider.get();
    }

    @Override
    public Context context() {
      return Preconditions.checkNotNullFromComponent(appComponent.context());
    }

    @Override
    public MutableSharedFlow<PasskeyManagementCommand> passkeyManagementAction() {
      return passkeyManagementActionSharedFlowProvider.get();
    }

    /**
     * Returns the same MutableSharedFlow that passkeyManagementAction() returns, so emitting
     * through this collector reaches everyone collecting that flow.
     */
    @Override
    public FlowCollector<? super PasskeyManagementCommand> passkeyManagementActionCollector() {
      return passkeyManagementActionSharedFlowProvider.get();
    }

    @Override
    public FeatureRegistry getFeatures() {
      return Preconditions.checkNotNullFromComponent(appComponent.getFeatures());
    }

    @Override
    public NetworkLocaleProvider localeProvider() {
      return Preconditions.checkNotNullFromComponent(userInfoHolder.localeProvider());
    }

    @Override
    public MutableSharedFlow<SupportMessageActions> supportMessageActions() {
      return provideSupportMessageActionSharedFlowProvider.get();
    }

    @Override
    public BanningRepository banningRepository() {
      return provideBanningRepositoryProvider.get();
    }

    @Override
    public AppAccountManager accountManager() {
      return Preconditions.checkNotNullFromComponent(appComponent.accountManager());
    }

    @Override
    public AuthRefreshTokenController authRefreshTokenController() {
      return Preconditions.checkNotNullFromComponent(userInfoHolder.authRefreshTokenController());
    }

    @Override
    public SharedPreferencesManager sharedPreferencesManager() {
      return Preconditions.checkNotNullFromComponent(appComponent.sharedPrefManager());
    }

    @Override
    public MainRouter router() {
      return routerProvider.get();
    }

    @Override
    public MutableSharedFlow<BanningActions> banningActions() {
      return provideBanningActionSharedFlowProvider.get();
    }

    @Override
    public Logger3 logger() {
      return Preconditions.checkNotNullFromComponent(appComponent.logger());
    }

    @Override
    public LocationUtil locationUtil() {
      return Preconditions.checkNotNullFromComponent(appComponent.locationUtil());
    }

    /**
     * Returns the provider itself rather than a ContainerInfo, leaving the caller to decide when
     * one is created.
     */
    @Override
    public Provider<ContainerInfo> parentContainerInfoProvider() {
      return containerInfoProvider;
    }

    @Override
    public DehkhodaProvider appDehkhoda() {
      return provideDehkhodaProvider.get();
    }

    @Override
    public UidHelper uidHelper() {
      return Preconditions.checkNotNullFromComponent(userInfoHolder.getUidHelperApi());
    }

    @Override
    public ActivityWrapper activityWrapper() {
      return Preconditions.checkNotNullFromComponent(appComponent.activityWrapper());
    }

    @Override
    public ActivityDelegate provideActivityDelegate() {
      return appComponent.provideActivityDelegate();
    }

    @Override
    public OpenAppApi getOpenAppApi() {
      return Preconditions.checkNotNullFromComponent(appComponent.getOpenAppApi());
    }

    @Override
    public PackageManager packageManager() {
      return Preconditions.checkNotNullFromComponent(appComponent.packageManager());
    }

    @Override
    public FeatureToggles featureConfigRepository() {
      return provideFeatureToggleRepositoryProvider.get();
    }

    @Override
    public DehkhodaContainer dehkhodaContainer() {
      return provideDehkhodaContainerProvider.get();
    }

    /**
     * The same instance as createPasskeyAction(), typed as a collector, so values emitted here
     * reach that flow's collectors.
     */
    @Override
    public FlowCollector<? super DetachPasskeyState> createPasskeyActionCollector() {
      return createPasskeyActionSharedFlowProvider.get();
    }

    @Override
    public MutableSharedFlow<FlagComeFromLogin> flagComeFromLoginActions() {
      return provideFlagComeFromLoginActionSharedFlowProvider.get();
    }

    @Override
    public MutableSharedFlow<DetachPasskeyState> createPasskeyAction() {
      return createPasskeyActionSharedFlowProvider.get();
    }

    @Override
    public Startable getSMSRetrieverWrapper() {
      return Preconditions.checkNotNullFromComponent(appComponent.getSMSRetrieverWrapper());
    }

    @Override
    public MutableSharedFlow<MenuUnitsActions> menuAction() {
      return menuUnitsActionsProvider.get();
    }

    @Override
    public UpdatePresenter updateRepository() {
      return provideUpdateRepositoryProvider.get();
    }

    @Override
    public MapEntityStore mapRepository() {
      return provideMapRepositoryProvider.get();
    }

    @Override
    public Gson gson() {
      return Preconditions.checkNotNullFromComponent(userInfoHolder.getGson());
    }

    @Override
    public PublishRelay<DashboardActions> dashboardActions() {
      return provideDashboardActionsRelayProvider.get();
    }

    @Override
    public PublishRelay<LocationConnectivityActions> locationConnectivityActions() {
      return provideLocationConnectivityActionsRelayProvider.get();
    }

    @Override
    public CheckCredentialDataUseCase CheckCredentialDataUseCase() {
      return getCheckCredentialDataUseCaseProvider.get();
    }

    @Override
    public Fido2ApiClient fido2ApiClient() {
      return provideFidoClientProvider.get();
    }

    @Override
    public MqttConfigStore eventManagerRepository() {
      return provideEventManagerRepositoryProvider.get();
    }

    /**
     * Creates a new RootDataProvider on each call from the config API, the UID helper and the
     * cached TermsEntity, fills its setters through injectRootDataProvider, then hands it and the
     * rest of the graph to the presenter.
     */
    @Override
    public void Inject(RootPresenter instance) {
      RootDataProvider rootDataProvider = new RootDataProvider(Preconditions.checkNotNullFromComponent(configManagerComponent.getConfigManagerApi()), Preconditions.checkNotNullFromComponent(userInfoHolder.getUidHelperApi()), provideTermsEntityProvider.get());
      injectRootDataProvider(rootDataProvider);
      // The data provider is populated by the line above before the presenter receives it.
      ViewModelMembersInjector.injectDataProvider(instance, rootDataProvider);
      ViewModelMembersInjector.injectPresenterProvider(instance, provideRootPresenterContractProvider);
      // Each cached provider used below yields the same object that the matching accessor returns,
      // so the presenter and accessor callers share state.
      AppMembersInjector.injectState(instance, provideStateProducerProvider.get());
      // Parent values such as the package manager, connectivity manager and context are requested
      // afresh and null-checked on each Inject call.
      AppMembersInjector.injectPackageManager(instance, Preconditions.checkNotNullFromComponent(appComponent.packageManager()));
      AppMembersInjector.injectLoggedOutActions(instance, provideLoggedOutActionSharedFlowProvider.get());
      AppMembersInjector.injectSharedPreferencesManager(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPrefManager()));
      AppMembersInjector.injectConnectivityManager(instance, Preconditions.checkNotNullFromComponent(appComponent.connectivityManager()));
      AppMembersInjector.injectNetworkStateObservable(instance, Preconditions.checkNotNullFromComponent(userInfoHolder.getNetworkStateObservable()));
      AppMembersInjector.injectDashboardActions(instance, provideDashboardActionsRelayProvider.get());
      AppMembersInjector.injectFlagComeFromLoginActions(instance, provideFlagComeFromLoginActionSharedFlowProvider.get());
      AppMembersInjector.injectLocationConnectivityActions(instance, provideLocationConnectivityActionsRelayProvider.get());
      AppMembersInjector.injectFakeAppActions(instance, Preconditions.checkNotNullFromComponent(userInfoHolder.getFakeAppStatusObservable()));
      AppMembersInjector.injectDynamicEndpointsManager(instance, Preconditions.checkNotNullFromComponent(userInfoHolder.getDynamicEndpointsManage()));
      AppMembersInjector.injectConfigManagerApi(instance, Preconditions.checkNotNullFromComponent(configManagerComponent.getConfigManagerApi()));
      // The map repository and the text provider go in as DoubleCheck.lazy, so they are built when
      // the presenter first uses them; every other dependency here is resolved immediately.
      AppMembersInjector.injectMapRepository(instance, DoubleCheck.lazy(provideMapRepositoryProvider));
      AppMembersInjector.injectUpdateRepository(instance, provideUpdateRepositoryProvider.get());
      AppMembersInjector.injectSupportedLocalesRepository(instance, provideSupportedLocalesRepositoryProvider.get());
      AppMembersInjector.injectRestrictedAppsRepository(instance, provideRestrictedAppsRepositoryProvider.get());
      AppMembersInjector.injectFeatureConfigRepository(instance, provideFeatureToggleRepositoryProvider.get());
      AppMembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(appComponent.provideLocaleManager()));
      AppMembersInjector.injectLocaleHolder(instance, Preconditions.checkNotNullFromComponent(appComponent.provideLocaleHolder()));
      AppMembersInjector.injectNetworkLocaleProvider(instance, Preconditions.checkNotNullFromComponent(userInfoHolder.localeProvider()));
      AppMembersInjector.injectDehkhodaContainer(instance, provideDehkhodaContainerProvider.get());
      AppMembersInjector.injectBanningActions(instance, provideBanningActionSharedFlowProvider.get());
      AppMembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(appComponent.context()));
      AppMembersInjector.injectOpenAppApi(instance, Preconditions.checkNotNullFromComponent(appComponent.getOpenAppApi()));
      AppMembersInjector.injectDehkhoda(instance, provideDehkhodaProvider.get());
      AppMembersInjector.injectTextProvider(instance, DoubleCheck.lazy(provideTextProvider));
    }

    /**
     * Populates a RootDataProvider created elsewhere with the same setters that
     * Inject(RootPresenter) uses.
     */
    @Override
    public void Inject(RootDataProvider rootDataProvider) {
      injectRootDataProvider(rootDataProvider);
    }

    /**
     * Repositories come from cached providers and are shared, while parent-component values are
     * fetched and null-checked on each call.
     */
    public final void injectRootDataProvider(RootDataProvider instance) {
      instance.setEventManagerRepository(provideEventManagerRepositoryProvider.get());
      instance.setRestrictedAppsRepository(provideRestrictedAppsRepositoryProvider.get());
      instance.setUpdateRepository(provideUpdateRepositoryProvider.get());
      instance.setSupportedLocalesRepository(provideSupportedLocalesRepositoryProvider.get());
      // A new SettingsRepositoryImpl is built for every data provider, on top of the shared
      // preferences manager from appComponent.
      instance.setSettingsRepository(new SettingsRepositoryImpl(Preconditions.checkNotNullFromComponent(appComponent.sharedPrefManager())));
      instance.setRootApiService(provideRootApiServiceProvider.get());
      instance.setAccountManager(Preconditions.checkNotNullFromComponent(appComponent.accountManager()));
      instance.setSharedPreferencesManager(Preconditions.checkNotNullFromComponent(appComponent.sharedPrefManager()));
      instance.setLocationUtil(Preconditions.checkNotNullFromComponent(appComponent.locationUtil()));
      instance.setMapReferenceHolder(provideMapReferenceHolderProvider.get());
      instance.setMapRepository(provideMapRepositoryProvider.get());
      instance.setHuaweiTokenProvider(Preconditions.checkNotNullFromComponent(appComponent.getHuaweiTokenProvider()));
    }

    /**
     * Unscoped bridge: each get() re-reads the parent component and caches nothing, so a null
     * result fails with NullPointerException at that moment.
     */
    public static final class ConfigManagerApiProvider implements dagger.internal.Provider<ConfigManagerApi> {
      public final ConfigManagerComponent configManagerComponent;

      public ConfigManagerApiProvider(ConfigManagerComponent configManagerComponent) {
        this.configManagerComponent = configManagerComponent;
      }

      @Override
      public ConfigManagerApi get() {
        return Preconditions.checkNotNullFromComponent(configManagerComponent.getConfigManagerApi());
      }
    }

    /**
     * Supplies the NetworkServiceBuilder from which each API service in this component is created.
     */
    public static final class NetworkServiceBuilderProvider implements dagger.internal.Provider<NetworkServiceBuilder> {
      public final AppComponent7 userInfoHolder;

      public NetworkServiceBuilderProvider(AppComponent7 userInfoHolder) {
        this.userInfoHolder = userInfoHolder;
      }

      @Override
      public NetworkServiceBuilder get() {
        return Preconditions.checkNotNullFromComponent(userInfoHolder.networkServiceBuilder());
      }
    }

    /**
     * Feeds the event manager repository and the credential data repository.
     */
    public static final class SharedPreferencesManagerProvider implements dagger.internal.Provider<SharedPreferencesManager> {
      public final AppHost appComponent;

      public SharedPreferencesManagerProvider(AppHost appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SharedPreferencesManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.sharedPrefManager());
      }
    }

    public static final class LocaleProviderProvider implements dagger.internal.Provider<NetworkLocaleProvider> {
      public final AppComponent7 userInfoHolder;

      public LocaleProviderProvider(AppComponent7 userInfoHolder) {
        this.userInfoHolder = userInfoHolder;
      }

      @Override
      public NetworkLocaleProvider get() {
        return Preconditions.checkNotNullFromComponent(userInfoHolder.localeProvider());
      }
    }

    /**
     * Feeds the tooltip preferences, the Dehkhoda container and the Fido2 client.
     */
    public static final class ContextProvider implements dagger.internal.Provider<Context> {
      public final AppHost appComponent;

      public ContextProvider(AppHost appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(appComponent.context());
      }
    }
  }
}
