/*
 * Builds the dashboard's dependency graph and serves it to the dashboard presenter and to child
 * units. factory() returns a factory whose create null-checks five arguments and constructs
 * ComponentImpl. Its constructor assigns one provider per binding, in dependency order. Bindings
 * made here are wrapped in DoubleCheck, so each is built once, on its first get, and then shared
 * by Inject and the accessors. Values owned by the three dependency objects are looked up again on
 * every call. Inject(DashboardPresenter) fills a new data provider through
 * injectDashboardDataProvider before setting the presenter's members, and router() builds the
 * router over the component itself.
 */
package app.core;

import android.content.Context;
import kotlin.Pair;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import android.content.pm.PackageManager;

import cab.snapp.call.units.call.model.local.CallConfigEntity;
import cab.snapp.call.units.call.model.local.HeliographTopicEntity;
import cab.snapp.driver.banning.api.BanningActions;
import cab.snapp.driver.financial.repositories.network.BalyNetworkCreditApiService;
import cab.snapp.driver.financial.units.financial.publics.FinancialActions;
import cab.snapp.driver.incentive.units.incentive.network.BalyNetworkIncentiveStatusApiService;
import cab.snapp.driver.incentive.units.incentive.publics.IncentiveActions;
import cab.snapp.driver.models.actions.LocationConnectivityActions;
import cab.snapp.driver.models.actions.MenuUnitsActions;
import cab.snapp.driver.models.repositories.network.BalyNetworkNotificationApiService;
import cab.snapp.driver.models.repositories.network.BalyNetworkTicketApiService;
import cab.snapp.driver.performancereport.units.performancereport.publics.PerformanceReportActions;
import cab.snapp.driver.ride.apis.BalyNetworkCallAvailableApiService;
import cab.snapp.driver.ride.repositories.OfferRepository;
import cab.snapp.driver.ride.units.online.publics.OnlineActions;
import cab.snapp.driver.support.units.support.publics.SupportActions;
import cab.snapp.driver.support.units.supportMessage.api.SupportMessageActions;
import cab.snapp.driver.units.dashboard.entity.dehkhoda.DashboardTexts;
import cab.snapp.driver.units.dashboard.network.BalyNetworkDashboardApiService;
import cab.snapp.driver.units.root.entity.dehkhoda.AppDehkhodaKeys;
import cab.snapp.driver.webview.publics.InAppWebViewActions;
import cab.snapp.eventmanager.Event;

import com.google.android.gms.fido.fido2.Fido2ApiClient;
import com.google.gson.Gson;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

public final class DashboardComponentFactories {
    /**
     * Private, so the class only holds the static factory method.
     */
    private DashboardComponentFactories() {
    }

    /**
     * Each call returns a new factory. The factory holds no state, so making several is harmless
     */
    public static AppComponent9.ComponentFactory factory() {
        return new ComponentFactoryImpl();
    }

    public static final class ComponentFactoryImpl implements AppComponent9.ComponentFactory {

        /**
         * Private, so instances come only from factory().
         */
        private ComponentFactoryImpl() {
        }

        /**
         * All five arguments pass through checkNotNull before the component is built. The
         * presenter and UI state then stay fixed instances for the component's life
         */
        @Override
        public AppComponent9 create(DashboardPresenter dashboardPresenterParam, DashboardUiState s, AppDependencies2 appDependenciesParam, ConfigManagerComponent configmanagercomponentdependenciesParam, ParentDependencies parentdependenciesParam) {
            // Dagger's checkNotNull throws a NullPointerException, so a missing argument stops
            // creation before any provider is wired rather than on a later get.
            Preconditions.checkNotNull(dashboardPresenterParam);
            Preconditions.checkNotNull(s);
            Preconditions.checkNotNull(appDependenciesParam);
            Preconditions.checkNotNull(configmanagercomponentdependenciesParam);
            Preconditions.checkNotNull(parentdependenciesParam);
            return new ComponentImpl(dashboardPresenterParam, s, appDependenciesParam, configmanagercomponentdependenciesParam, parentdependenciesParam);
        }
    }

    /**
     * Holds one provider per binding and serves both the injection calls and the accessors the
     * interface requires. Values that come from appDependencies,
     * configmanagercomponentDependencies or parentdependencies are not stored as values. Each
     * accessor asks the dependency object again
     */
    public static final class ComponentImpl implements AppComponent9 {
        public final AppDependencies2 appDependencies;
        /**
         * Read only by injectDashboardDataProvider and configManagerApi().
         * configManagerApiProvider keeps its own reference to the same object.
         */
        public final ConfigManagerComponent configmanagercomponentDependencies;

        /**
         * Not memoized itself. The scoped API service lambdas call its get, so each of those
         * services reads the builder once.
         */
        public final NetworkServiceBuilderProvider networkServiceBuilderProvider;

        public final Provider<BalyNetworkCreditApiService> creditApiServiceProvider;

        public final ConfigManagerApiProvider configManagerApiProvider;

        public final Provider<CreditRepository> creditRepositoryProvider;

        public final Provider<StatusRepository> statusRepositoryProvider;

        public final CrashlyticsProvider crashlyticsProvider;

        public final Provider<MutableSharedFlow<Event>> eventsSubjectProvider;

        public final Provider<Flow<? extends Event>> eventsObservableProvider;

        public final Provider<OfferRepository> offerRepositoryProvider;

        public final Provider<BalyNetworkCallAvailableApiService> callApiServiceProvider;

        public final Provider<RideRepository> rideRepositoryProvider;

        /**
         * Holds a RideStateMachine; stateRepository() returns it.
         */
        public final Provider<RideStateMachine> stateRepositoryProvider;

        public final Provider<BalyNetworkNotificationApiService> notificationApiServiceProvider;

        public final Provider<NotificationRepository> notificationRepositoryProvider;

        public final Provider<BalyNetworkDashboardApiService> dashboardApiServiceProvider;

        public final Provider<BalyNetworkIncentiveStatusApiService> incentiveStatusApiServiceProvider;

        public final Provider<IncentiveBridgeRepository> globalIncentiveRepositoryProvider;

        /**
         * Holds the ComposableHolders that presenterProvider and routerProvider both take, so the
         * views and the router work over one set of holders.
         */
        public final Provider<ComposableHolders> sharedStateProvider;

        /**
         * A raw dagger Factory around the presenter given to create. Its get() yields an Object,
         * hence the casts to DashboardPresenter in the constructor's lambdas.
         */
        public final Factory presenterInstanceProvider;

        /**
         * Handed to the presenter as a provider rather than a value, and stored without a
         * DoubleCheck wrapper.
         */
        public final PresenterContractProvider2 presenterProvider;

        public final Provider<MutableSharedFlow<PerformanceReportActions>> performanceReportActionsProvider;

        public final Provider<MutableSharedFlow<FinancialActions>> financialActionsProvider;

        public final Provider<MutableSharedFlow<OnlineActions>> onlineActionsProvider;

        public final Provider<PublishRelay<SupportActions>> supportActionsProvider;

        public final Provider<MutableSharedFlow<IncentiveActions>> incentiveActionsProvider;

        /**
         * An RxRelay BehaviorRelay, which replays its latest pair to each new subscriber. The
         * presenter and urlRelay() get the same relay.
         */
        public final Provider<BehaviorRelay<Pair<String, String>>> urlRelayProvider;

        public final ProfileRepositoryProvider profileRepositoryProvider;

        public final Provider<MutableSharedFlow<AcceptancePenaltyState>> acceptancePenaltyStateProvider;

        public final Provider<StateProducer<DashboardUiState, DashboardStateEvent>> stateProvider;

        public final Provider<MapModule> mapModuleProvider;

        public final ContextProvider contextProvider;

        /**
         * Typed MapView and injected into the presenter as its map view helper.
         */
        public final Provider<MapView> mapViewHelperProvider;

        public final Provider<DehkhodaTextResolver<DashboardTexts, AppDehkhodaKeys>> textProviderProvider;

        public final EventManagerRepositoryProvider eventManagerRepositoryProvider;

        public final Provider<MqttConnection> mqttConnectionProvider;

        public final Provider<MutableSharedFlow<DesireDestinationMainActionsHolder>> desiredDestinationMainActionsProvider;

        public final Provider<MutableSharedFlow<DashboardAction>> desiredDestinationButtonActionsProvider;

        public final Provider<MutableSharedFlow<DesiredDestinationEvent>> desiredDestinationEventProvider;

        public final Provider<MutableSharedFlow<FacialBiometrics>> facialBiometricsActionProvider;

        public final ActivityDelegateProvider activityDelegateProvider;

        public final Provider<RateItHelper> rateItProvider;

        public final Provider<ShowingMap> showingMapProvider;

        public final Provider<MutableSharedFlow<EventManagerAction>> eventManagerActionsSubjectProvider;

        public final Provider<Flow<? extends EventManagerAction>> eventManagerActionsProvider;

        /**
         * Also a raw Factory. Its get() returns this component, which callBuilderProvider and
         * routerProvider cast back to AppComponent9.
         */
        public final Factory selfProvider;

        public final Provider<CallBuilder<?>> callBuilderProvider;

        public final Provider<MutableSharedFlow<SealedCallState>> inRideEventsProvider;

        public final Provider<MutableSharedFlow<CallEvent>> callBridgeEventCollectorProvider;

        public final Provider<Flow<? extends RideAction>> inRideActionFlowProvider;

        public final Provider<PublishRelay<InAppWebViewActions>> webviewActionsProvider;

        public final Provider<BalyNetworkTicketApiService> ticketApiServiceProvider;

        public final Provider<DataProvider<PassengerData>> passengerDataProvider;

        public final Provider<DataProvider<CallConfigEntity>> callConfigProvider;

        public final Provider<Flow<? extends CallBridgeAction>> callBridgeActionFlowProvider;

        public final Provider<DataProvider<RideStateEntity>> rideStateProvider;

        public final Provider<DataProvider<HeliographTopicEntity>> heliographTopicProvider;

        /**
         * Assigned last, and read only by router().
         */
        public final Provider<DashboardRouter> routerProvider;

        /**
         * Assignment order matters here. Each provider is built from fields assigned above it, and
         * a final field read before its assignment is still null. So a new provider must go below
         * everything it takes in. For example, creditRepositoryProvider needs
         * creditApiServiceProvider and configManagerApiProvider to be set first
         */
        public ComponentImpl(DashboardPresenter dashboardPresenterParam, DashboardUiState s, AppDependencies2 appDependenciesParam, ConfigManagerComponent configmanagercomponentdependenciesParam, ParentDependencies parentdependenciesParam) {
            // The accessors and injection methods read these two fields. None of the providers
            // below does, because they were handed the parameters themselves.
            this.appDependencies = appDependenciesParam;
            this.configmanagercomponentDependencies = configmanagercomponentdependenciesParam;
            // Shared by the credit, call, notification, dashboard, incentive and ticket API
            // service factories. All of these read the network service builder through this one
            // provider
            this.networkServiceBuilderProvider = new NetworkServiceBuilderProvider(appDependenciesParam);
            // DoubleCheck.provider runs the lambda once, on the first get, and caches the result.
            // Building the component therefore creates no service until something asks for one.
            this.creditApiServiceProvider = DoubleCheck.provider(() -> DashboardModule.Companion.creditApi(networkServiceBuilderProvider.get()));
            // Feeds the credit, status, offer, ride and notification repositories and the call
            // config provider
            this.configManagerApiProvider = new ConfigManagerApiProvider(configmanagercomponentdependenciesParam);
            // Scoped, so creditRepository(), the data provider filled by
            // injectDashboardDataProvider and the presenter all receive this one instance.
            this.creditRepositoryProvider = DoubleCheck.provider(() -> DashboardModule.Companion.getCreditRepository(creditApiServiceProvider.get(), configManagerApiProvider.get()));
            // Needs only the config manager API. statusRepository() and the data provider share
            // the instance.
            this.statusRepositoryProvider = DoubleCheck.provider(() -> DashboardModule.Companion.getStatusRepository(configManagerApiProvider.get()));
            // An unscoped lookup that reads the crash reporter from the parent dependencies on
            // each get. Only the offer repository factory takes it.
            this.crashlyticsProvider = new CrashlyticsProvider(parentdependenciesParam);
            // Takes no inputs. It is created the first time either side of the events flow is
            // needed, for example while the offer repository is being built.
            this.eventsSubjectProvider = DoubleCheck.provider(() -> DashboardModule.Companion.provideEventsSubject());
            // The read-only events flow is derived from eventsSubjectProvider.
            // offerRepositoryProvider takes this read side, while eventsSubject hands out the
            // writable one
            this.eventsObservableProvider = DoubleCheck.provider(() -> DashboardModule.Companion.provideEventsObservable(eventsSubjectProvider.get()));
            // The factory receives the three providers themselves rather than their values.
            // DoubleCheck keeps the one repository it makes for offerRepository(), the data
            // provider and the presenter's lazy.
            this.offerRepositoryProvider = DoubleCheck.provider(OfferRepositoryFactory.create(configManagerApiProvider, crashlyticsProvider, eventsObservableProvider));
            // Read only by the ride repository below.
            this.callApiServiceProvider = DoubleCheck.provider(() -> DashboardModule.Companion.provideCallAvailableApiService(networkServiceBuilderProvider.get()));
            // The single ride repository per component. passengerDataProvider, rideRepository(),
            // the data provider and the presenter's lazy all resolve to it.
            this.rideRepositoryProvider = DoubleCheck.provider(() -> DashboardModule.Companion.getRideRepository(configManagerApiProvider.get(), callApiServiceProvider.get()));
            // Takes no inputs. The same state machine reaches stateRepository(), the data provider
            // and rideStateProvider.
            this.stateRepositoryProvider = DoubleCheck.provider(() -> DashboardModule.Companion.stateRepository());
            // NotificationApiFactory receives the builder provider itself rather than a builder.
            this.notificationApiServiceProvider = DoubleCheck.provider(NotificationApiFactory.create(networkServiceBuilderProvider));
            // The data provider, the presenter and notificationRepository() all get this same
            // repository.
            this.notificationRepositoryProvider = DoubleCheck.provider(() -> DashboardModule.Companion.getNotificationRepository(configManagerApiProvider.get(), notificationApiServiceProvider.get()));
            // Only injectDashboardDataProvider hands out this API service.
            this.dashboardApiServiceProvider = DoubleCheck.provider(() -> DashboardModule.Companion.dashboardApi(networkServiceBuilderProvider.get()));
            // Consumed only by the global incentive repository below.
            this.incentiveStatusApiServiceProvider = DoubleCheck.provider(() -> DashboardModule.Companion.incentiveApi(networkServiceBuilderProvider.get()));
            // One incentive bridge repository, given to the data provider and returned by
            // globalIncentiveRepository().
            this.globalIncentiveRepositoryProvider = DoubleCheck.provider(IncentiveRepositoryFactory.create(incentiveStatusApiServiceProvider));
            // Built with no inputs; this is the component's single ComposableHolders instance.
            this.sharedStateProvider = DoubleCheck.provider(ComposableHoldersFactory.create());
            // The presenter given to create is fixed here for the component's whole life.
            // presenterProvider, stateProvider, textProviderProvider and routerProvider are all
            // bound to this one instance, not to whatever presenter is later passed to Inject
            this.presenterInstanceProvider = InstanceFactory.create(dashboardPresenterParam);
            // Combines the shared state and the creation-time presenter, so both providers must
            // already be assigned
            this.presenterProvider = PresenterContractProvider2.create(sharedStateProvider, presenterInstanceProvider);
            // This provider and the five after it are scoped, so the object injected into the
            // presenter is the one the matching accessor returns. For example, this flow backs
            // both injectPerformanceReportActions and profileActions(), so a unit emitting through
            // profileActions() reaches the presenter's flow.
            this.performanceReportActionsProvider = DoubleCheck.provider(() -> DashboardModule.Companion.performanceReportActions());
            this.financialActionsProvider = DoubleCheck.provider(() -> DashboardModule.Companion.financialActions());
            this.onlineActionsProvider = DoubleCheck.provider(() -> DashboardModule.Companion.onlineActions());
            // A PublishRelay rather than a flow. One relay backs both the presenter's support
            // actions and supportActions().
            this.supportActionsProvider = DoubleCheck.provider(SupportActionsFactory.create());
            this.incentiveActionsProvider = DoubleCheck.provider(() -> DashboardModule.Companion.getIncentiveActions());
            this.urlRelayProvider = DoubleCheck.provider(() -> DashboardModule.Companion.webViewUrl());
            // An unscoped lookup of the parent's profile repository, used only for the presenter's
            // lazy.
            this.profileRepositoryProvider = new ProfileRepositoryProvider(appDependenciesParam);
            // Scoped, so both penalty relays set in Inject and getAcceptancePenaltyStateFlow()
            // hold one flow.
            this.acceptancePenaltyStateProvider = DoubleCheck.provider(AcceptancePenaltyStateRelayFactory.create());
            // The initial UI state s is captured once at creation and paired with the
            // creation-time presenter. Every state producer this provider yields starts from that
            // same s
            this.stateProvider = DoubleCheck.provider(() -> DashboardModule.Companion.stateProducer(InstanceFactory.create(s).get(), (DashboardPresenter) presenterInstanceProvider.get()));
            // The map implementation provider is made inline because only the map module uses it.
            // mapViewHelperProvider below depends on mapModuleProvider, so this assignment must
            // come first
            this.mapModuleProvider = DoubleCheck.provider(MapModuleFactory.create(new MapImplementationProvider(appDependenciesParam)));
            // The map view helper and the router's web view builder share this context lookup.
            this.contextProvider = new ContextProvider(appDependenciesParam);
            // The analytics provider is made inline because only the map view helper needs it
            this.mapViewHelperProvider = DoubleCheck.provider(() -> DashboardModule.Companion.provideMapViewHelper(mapModuleProvider.get(), contextProvider.get(), new AnalyticsProvider(parentdependenciesParam).get()));
            // Scoped, so the lazies handed out by repeated Inject calls all resolve to one
            // resolver.
            this.textProviderProvider = DoubleCheck.provider(() -> DashboardModule.Companion.provideTextProvider((DashboardPresenter) presenterInstanceProvider.get()));
            // Only the MQTT connection needs Gson, so its provider stays local instead of becoming
            // a field
            GsonProvider gsonProvider = new GsonProvider(appDependenciesParam);
            this.eventManagerRepositoryProvider = new EventManagerRepositoryProvider(appDependenciesParam);
            // One MQTT connection per component, built from the parent's Gson and MQTT config
            // store on first get. The presenter and mqttConnection() share it.
            this.mqttConnectionProvider = DoubleCheck.provider(() -> DashboardModule.Companion.provideMqttConnection(gsonProvider.get(), eventManagerRepositoryProvider.get()));
            // Each desired-destination flow here and in the next two lines is one object, shared
            // by the presenter and its accessor.
            this.desiredDestinationMainActionsProvider = DoubleCheck.provider(() -> DashboardModule.Companion.desiredDestinationMainActions());
            this.desiredDestinationButtonActionsProvider = DoubleCheck.provider(() -> DashboardModule.Companion.desiredDestinationButtonActions());
            this.desiredDestinationEventProvider = DoubleCheck.provider(() -> DashboardModule.Companion.provideDesiredDestinationEvent());
            // facialBiometricsActionFlow() and the presenter share this flow.
            this.facialBiometricsActionProvider = DoubleCheck.provider(FacialBiometricsProviderFactory.create());
            this.activityDelegateProvider = new ActivityDelegateProvider(appDependenciesParam);
            // One rate-it helper per component. It is injected into the presenter, and no accessor
            // returns it.
            this.rateItProvider = DoubleCheck.provider(() -> DashboardModule.Companion.rateIt());
            // Gets its own MapRepositoryProvider, which reads the same
            // appDependencies.mapRepository() that mapRepository() returns
            this.showingMapProvider = DoubleCheck.provider(() -> DashboardModule.Companion.provideShowingMap(new MapRepositoryProvider(appDependenciesParam).get()));
            // eventManagerActionsSubject() and eventManagerActions() both return this same
            // writable flow.
            this.eventManagerActionsSubjectProvider = DoubleCheck.provider(() -> DashboardModule.Companion.provideEventManagerActions());
            // Same pattern as the events flow: eventManagerActions is the read side of
            // eventManagerActionsSubjectProvider
            this.eventManagerActionsProvider = DoubleCheck.provider(() -> DashboardModule.Companion.provideEventManagerActionsObservable(eventManagerActionsSubjectProvider.get()));
            // selfProvider wraps this component while the constructor is still running.
            // callBuilderProvider and routerProvider both take it, so they must stay below this
            // assignment
            this.selfProvider = InstanceFactory.create(this);
            // Built from the whole component, and only on the first callBuilder() call, when
            // construction has finished.
            this.callBuilderProvider = DoubleCheck.provider(() -> DashboardModule.Companion.provideCallBuilder((AppComponent9) selfProvider.get()));
            // Scoped and with no inputs, so the collector and the derived action flow refer to one
            // flow for the component's life.
            this.inRideEventsProvider = DoubleCheck.provider(InRideEventsFactory.create());
            this.callBridgeEventCollectorProvider = DoubleCheck.provider(CallBridgeEventFlowProvider.create());
            // Built from callBridgeEventCollectorProvider, which callBridgeEventCollector exposes
            // as a collector. This pairs the call bridge's write side with the in-ride action
            // stream
            this.inRideActionFlowProvider = DoubleCheck.provider(() -> DashboardModule.Companion.provideRideActionFlow(callBridgeEventCollectorProvider.get()));
            // One drivers-club relay per component, returned by webviewActions(). The presenter is
            // not given it.
            this.webviewActionsProvider = DoubleCheck.provider(() -> DashboardModule.Companion.driversClubActions());
            // Only ticketApiService() reads this. The ticket repository the data provider gets
            // comes from the parent instead.
            this.ticketApiServiceProvider = DoubleCheck.provider(() -> DashboardModule.Companion.ticketApi(networkServiceBuilderProvider.get()));
            // Passenger data is derived from the ride repository provider, so
            // rideRepositoryProvider must be assigned first
            this.passengerDataProvider = DoubleCheck.provider(() -> DashboardModule.Companion.providePassengerDataProvider(rideRepositoryProvider.get()));
            // Built from the config manager API on first get and returned by callConfigProvider().
            this.callConfigProvider = DoubleCheck.provider(() -> DashboardModule.Companion.provideCallConfigProvider(configManagerApiProvider.get()));
            // Built from inRideEventsProvider, the same provider that provideInRideEventsCollect
            // hands out as a collector. Events written there can surface in callBridgeActionFlow
            // only through this wiring, so both ends must keep using this provider
            this.callBridgeActionFlowProvider = DoubleCheck.provider(CallBridgeActionFlowFactory.create(inRideEventsProvider));
            // Ride state is derived from the state repository provider, which takes no inputs
            this.rideStateProvider = DoubleCheck.provider(() -> DashboardModule.Companion.provideRideStateProvider(stateRepositoryProvider.get()));
            // The heliograph topic comes from the same MQTT config store that the MQTT connection
            // uses
            this.heliographTopicProvider = DoubleCheck.provider(() -> DashboardModule.Companion.provideHeliographTopicProvider(eventManagerRepositoryProvider.get()));
            // Assigned last because it needs selfProvider, the presenter, the shared state and a
            // web view builder over contextProvider, all of which are set above
            this.routerProvider = DoubleCheck.provider(() -> DashboardModule.Companion.router((AppComponent9) selfProvider.get(), (DashboardPresenter) presenterInstanceProvider.get(), sharedStateProvider.get(), WebViewBuilderFactory.create(contextProvider)));
        }

        /**
         * Fills a data provider from two sources. Values from appDependencies and
         * configmanagercomponentDependencies are looked up again on every call and passed through
         * checkNotNullFromComponent. Component-built repositories come from this component's own
         * providers. This serves both the presenter's freshly made data provider and ones supplied
         * by callers
         */
        public final void injectDashboardDataProvider(DashboardDataProvider dataProvider) {
            // The parent accessors are called anew here, so the lookups below reflect what the
            // parent returns at this call.
            AppDependencies2 dependencies = appDependencies;
            // checkNotNullFromComponent throws a NullPointerException when the parent returns
            // null. The fill then stops at that point, with the earlier members already set.
            DashboardDataProviderInjector.injectMapRepository(dataProvider, Preconditions.checkNotNullFromComponent(dependencies.mapRepository()));
            DashboardDataProviderInjector.injectProfileRepository(dataProvider, Preconditions.checkNotNullFromComponent(dependencies.profileRepository()));
            // The credit and status repositories come from component providers, unlike the map and
            // profile repositories above them, which are looked up directly
            DashboardDataProviderInjector.injectCreditRepository(dataProvider, creditRepositoryProvider.get());
            DashboardDataProviderInjector.injectStatusRepository(dataProvider, statusRepositoryProvider.get());
            DashboardDataProviderInjector.injectBanningRepository(dataProvider, Preconditions.checkNotNullFromComponent(dependencies.banningRepository()));
            // The offer and ride repositories are the scoped instances that the presenter's lazies
            // also resolve to.
            DashboardDataProviderInjector.injectOfferRepository(dataProvider, offerRepositoryProvider.get());
            DashboardDataProviderInjector.injectRideRepository(dataProvider, rideRepositoryProvider.get());
            // The same state machine as stateRepository() and the ride state provider.
            DashboardDataProviderInjector.injectStateRepository(dataProvider, stateRepositoryProvider.get());
            DashboardDataProviderInjector.injectTicketRepository(dataProvider, Preconditions.checkNotNullFromComponent(dependencies.ticketRepository()));
            DashboardDataProviderInjector.injectLocationUtil(dataProvider, Preconditions.checkNotNullFromComponent(dependencies.locationUtil()));
            DashboardDataProviderInjector.injectUpdateRepository(dataProvider, Preconditions.checkNotNullFromComponent(dependencies.updateRepository()));
            DashboardDataProviderInjector.injectNotificationRepository(dataProvider, notificationRepositoryProvider.get());
            DashboardDataProviderInjector.injectTermsEntity(dataProvider, Preconditions.checkNotNullFromComponent(dependencies.termsEntity()));
            DashboardDataProviderInjector.injectSharedPreferencesManager(dataProvider, Preconditions.checkNotNullFromComponent(dependencies.sharedPreferencesManager()));
            DashboardDataProviderInjector.injectUidHelper(dataProvider, Preconditions.checkNotNullFromComponent(dependencies.uidHelper()));
            // The only place the dashboard API service is handed out.
            DashboardDataProviderInjector.injectDashboardApiService(dataProvider, dashboardApiServiceProvider.get());
            // Taken straight from configmanagercomponentDependencies rather than through
            // configManagerApiProvider, though both read the same getter
            DashboardDataProviderInjector.injectConfigManagerApi(dataProvider, Preconditions.checkNotNullFromComponent(configmanagercomponentDependencies.getConfigManagerApi()));
            DashboardDataProviderInjector.injectFeatureConfigRepository(dataProvider, Preconditions.checkNotNullFromComponent(dependencies.featureConfigRepository()));
            // The same incentive repository that globalIncentiveRepository() returns.
            DashboardDataProviderInjector.injectIncentiveBridgeRepository(dataProvider, globalIncentiveRepositoryProvider.get());
        }

        @Override
        public void Inject(DashboardPresenter dashboarddatapresenterDependencies) {
            AppDependencies2 dependencies = appDependencies;
            // Each Inject call makes a new DashboardDataProvider from the context. It is fully
            // populated before being handed to the presenter, so keep injectDashboardDataProvider
            // ahead of injectDataProvider
            DashboardDataProvider dataProvider = new DashboardDataProvider(Preconditions.checkNotNullFromComponent(dependencies.context()));
            injectDashboardDataProvider(dataProvider);
            CallPresenterInjector.injectDataProvider(dashboarddatapresenterDependencies, dataProvider);
            // The presenter gets the provider, so it can obtain view contracts later. They are
            // bound to the holders and to the presenter passed to create.
            CallPresenterInjector.injectPresenterProvider(dashboarddatapresenterDependencies, presenterProvider);
            // The flow that profileActions() returns.
            DashboardPresenterInjector.injectPerformanceReportActions(dashboarddatapresenterDependencies, performanceReportActionsProvider.get());
            // The activity wrapper and the other parent values are looked up on this call, so a
            // second Inject picks up whatever the parent returns then.
            DashboardPresenterInjector.injectActivityWrapper(dashboarddatapresenterDependencies, Preconditions.checkNotNullFromComponent(dependencies.activityWrapper()));
            DashboardPresenterInjector.injectCheckCredentialDataUseCase(dashboarddatapresenterDependencies, Preconditions.checkNotNullFromComponent(dependencies.CheckCredentialDataUseCase()));
            DashboardPresenterInjector.injectFinancialActions(dashboarddatapresenterDependencies, financialActionsProvider.get());
            DashboardPresenterInjector.injectOnlineActions(dashboarddatapresenterDependencies, onlineActionsProvider.get());
            // The same relay as supportActions().
            DashboardPresenterInjector.injectSupportActions(dashboarddatapresenterDependencies, supportActionsProvider.get());
            DashboardPresenterInjector.injectPackageManager(dashboarddatapresenterDependencies, Preconditions.checkNotNullFromComponent(dependencies.packageManager()));
            // The same source as menuAction() and the other menu accessors.
            DashboardPresenterInjector.injectMenuUnitsActions(dashboarddatapresenterDependencies, Preconditions.checkNotNullFromComponent(dependencies.menuAction()));
            DashboardPresenterInjector.injectIncentiveActions(dashboarddatapresenterDependencies, incentiveActionsProvider.get());
            // The dashboard actions come from the parent, unlike the financial, online and
            // incentive flows around them, which this component builds.
            DashboardPresenterInjector.injectDashboardActions(dashboarddatapresenterDependencies, Preconditions.checkNotNullFromComponent(dependencies.dashboardActions()));
            // The same BehaviorRelay as urlRelay().
            DashboardPresenterInjector.injectWebViewUrl(dashboarddatapresenterDependencies, urlRelayProvider.get());
            DashboardPresenterInjector.injectBanningRepository(dashboarddatapresenterDependencies, Preconditions.checkNotNullFromComponent(dependencies.banningRepository()));
            DashboardPresenterInjector.injectTicketRepository(dashboarddatapresenterDependencies, Preconditions.checkNotNullFromComponent(dependencies.ticketRepository()));
            // The ride, offer and profile repositories are injected as lazies, so their providers
            // are not called until the presenter first reads them. The credit and notification
            // repositories, by contrast, are fetched right away below
            DashboardPresenterInjector.injectRideRepository(dashboarddatapresenterDependencies, DoubleCheck.lazy(rideRepositoryProvider));
            DashboardPresenterInjector.injectOfferRepository(dashboarddatapresenterDependencies, DoubleCheck.lazy(offerRepositoryProvider));
            DashboardPresenterInjector.injectProfileRepository(dashboarddatapresenterDependencies, DoubleCheck.lazy(profileRepositoryProvider));
            DashboardPresenterInjector.injectMapRepository(dashboarddatapresenterDependencies, Preconditions.checkNotNullFromComponent(dependencies.mapRepository()));
            // The credit repository is fetched again here for the presenter. The presenter and its
            // data provider share it only if this provider returns the same instance each time
            DashboardPresenterInjector.injectCreditRepository(dashboarddatapresenterDependencies, creditRepositoryProvider.get());
            // The scoped notification repository, also set on the data provider above.
            DashboardPresenterInjector.injectNotificationRepository(dashboarddatapresenterDependencies, notificationRepositoryProvider.get());
            // acceptancePenaltyStateProvider feeds both this relay and the offer penalty relay
            // further down. The two share one flow only when that provider returns the same
            // instance on each get()
            DashboardPresenterInjector.injectAcceptancePenaltyStateRelay(dashboarddatapresenterDependencies, acceptancePenaltyStateProvider.get());
            DashboardPresenterInjector.injectFlagComeFromLoginAction(dashboarddatapresenterDependencies, Preconditions.checkNotNullFromComponent(dependencies.flagComeFromLoginActions()));
            DashboardPresenterInjector.injectOfferPenaltyStateRelay(dashboarddatapresenterDependencies, acceptancePenaltyStateProvider.get());
            // Yields the state producer seeded with the creation-time s and presenter
            DashboardPresenterInjector.injectState(dashboarddatapresenterDependencies, stateProvider.get());
            // The first Inject builds the map view helper. Unless mapModule() ran first, that also
            // builds the map module, and it reads the context and the analytics provider. Later
            // calls reuse the helper.
            DashboardPresenterInjector.injectMapViewHelper(dashboarddatapresenterDependencies, mapViewHelperProvider.get());
            DashboardPresenterInjector.injectNetworkLocaleProvider(dashboarddatapresenterDependencies, Preconditions.checkNotNullFromComponent(dependencies.localeProvider()));
            // The app-level dictionary from the parent. The text resolver below is separate and
            // scoped here.
            DashboardPresenterInjector.injectDehkhoda(dashboarddatapresenterDependencies, Preconditions.checkNotNullFromComponent(dependencies.appDehkhoda()));
            // The text resolver is injected lazily and is bound to the creation-time presenter
            DashboardPresenterInjector.injectTextProvider(dashboarddatapresenterDependencies, DoubleCheck.lazy(textProviderProvider));
            DashboardPresenterInjector.injectBanningActions(dashboarddatapresenterDependencies, Preconditions.checkNotNullFromComponent(dependencies.banningActions()));
            // Builds the MQTT connection on first use; it is the same object mqttConnection()
            // returns.
            DashboardPresenterInjector.injectMqttConnection(dashboarddatapresenterDependencies, mqttConnectionProvider.get());
            DashboardPresenterInjector.injectAuthRefreshTokenController(dashboarddatapresenterDependencies, Preconditions.checkNotNullFromComponent(dependencies.authRefreshTokenController()));
            // The three desired-destination flows are the ones their accessors return, so the
            // button actions here match desiredDestinationButtonActions().
            DashboardPresenterInjector.injectDesireDestinationMainActions(dashboarddatapresenterDependencies, desiredDestinationMainActionsProvider.get());
            DashboardPresenterInjector.injectDesireDestinationButtonActions(dashboarddatapresenterDependencies, desiredDestinationButtonActionsProvider.get());
            DashboardPresenterInjector.injectDesiredDestinationEvent(dashboarddatapresenterDependencies, desiredDestinationEventProvider.get());
            // The same flow as facialBiometricsActionFlow().
            DashboardPresenterInjector.injectFacialBiometricsActionFlow(dashboarddatapresenterDependencies, facialBiometricsActionProvider.get());
            DashboardPresenterInjector.injectSettingActions(dashboarddatapresenterDependencies, Preconditions.checkNotNullFromComponent(dependencies.settingAction()));
            DashboardPresenterInjector.injectCreatePasskeyActions(dashboarddatapresenterDependencies, Preconditions.checkNotNullFromComponent(dependencies.createPasskeyAction()));
            DashboardPresenterInjector.injectPasskeyManagementActions(dashboarddatapresenterDependencies, Preconditions.checkNotNullFromComponent(dependencies.passkeyManagementAction()));
            // The Lazy defers provideActivityDelegate until first use. The value it yields may be
            // null, because ActivityDelegateProvider passes it on unchecked
            DashboardPresenterInjector.injectActivityDelegate(dashboarddatapresenterDependencies, DoubleCheck.lazy(activityDelegateProvider));
            // The scoped rate-it helper, reachable only through this injection.
            DashboardPresenterInjector.injectRateIt(dashboarddatapresenterDependencies, rateItProvider.get());
            // The last member set. A null from the parent here throws after every earlier member
            // has already been assigned.
            DashboardPresenterInjector.injectChuckerCollector(dashboarddatapresenterDependencies, Preconditions.checkNotNullFromComponent(dependencies.chuckerCollector()));
        }

        @Override
        public void Inject(DashboardDataProvider dashboarddatapresenterDependencies) {
            // Fills a data provider supplied by the caller with the same members
            // Inject(DashboardPresenter) gives its own, without touching any presenter.
            injectDashboardDataProvider(dashboarddatapresenterDependencies);
        }

        @Override
        public MutableSharedFlow<PerformanceReportActions> profileActions() {
            // Returns the performance report flow, despite the name; the presenter holds the same
            // flow.
            return performanceReportActionsProvider.get();
        }

        @Override
        public AppAccountManager accountManager() {
            // A static INSTANCE, so every component returns the same object, not something from
            // the dependencies.
            return AppAccountManager.INSTANCE;
        }

        @Override
        public CheckCredentialDataUseCase checkCredentialDataUseCase() {
            // The same parent lookup as the use case injected into the presenter.
            return Preconditions.checkNotNullFromComponent(appDependencies.CheckCredentialDataUseCase());
        }

        /**
         * menuUnitsActions, rideHistoryActions, userInformationActions, aboutUsActions,
         * settingsActions, messagesAction and menuAction all return appDependencies.menuAction().
         * Changing that source changes all seven
         */
        @Override
        public MutableSharedFlow<MenuUnitsActions> menuUnitsActions() {
            return Preconditions.checkNotNullFromComponent(appDependencies.menuAction());
        }

        /**
         * settingsMainActions and settingAction read the same appDependencies.settingAction()
         */
        @Override
        public MutableSharedFlow<SettingAction> settingsMainActions() {
            return Preconditions.checkNotNullFromComponent(appDependencies.settingAction());
        }

        @Override
        public int getDashboardMapResId() {
            // Comes from DashboardModule's companion, not from any dependency object
            return DashboardModule.Companion.getDashboardMapResId();
        }

        @Override
        public CallBuilder<?> callBuilder() {
            // Scoped: the first call builds the call builder from this component, and later calls
            // return it.
            return callBuilderProvider.get();
        }

        @Override
        public MutableSharedFlow<FinancialActions> financialActions() {
            return financialActionsProvider.get();
        }

        @Override
        public StatusRepository statusRepository() {
            // The scoped status repository, also set on the data provider.
            return statusRepositoryProvider.get();
        }

        /**
         * dehkhodaContainer, dehkodaContainer and provideDehkhodaContainer all resolve to
         * appDependencies.dehkhodaContainer(). They are separate interface members, so they must
         * keep returning the same source
         */
        @Override
        public DehkhodaContainer dehkhodaContainer() {
            return Preconditions.checkNotNullFromComponent(appDependencies.dehkhodaContainer());
        }

        @Override
        public MutableSharedFlow<OnlineActions> onlineActions() {
            // The same flow as the presenter's online actions.
            return onlineActionsProvider.get();
        }

        @Override
        public PublishRelay<SupportActions> supportActions() {
            return supportActionsProvider.get();
        }

        @Override
        public PackageManager packageManager() {
            return Preconditions.checkNotNullFromComponent(appDependencies.packageManager());
        }

        @Override
        public MutableSharedFlow<MenuUnitsActions> rideHistoryActions() {
            return Preconditions.checkNotNullFromComponent(appDependencies.menuAction());
        }

        @Override
        public Fido2ApiClient fido2ApiClient() {
            // Read from the parent on every call; this component does not hold the FIDO2 client.
            return Preconditions.checkNotNullFromComponent(appDependencies.fido2ApiClient());
        }

        @Override
        public FeatureToggles featureConfigRepository() {
            return Preconditions.checkNotNullFromComponent(appDependencies.featureConfigRepository());
        }

        @Override
        public DataProvider<CallConfigEntity> callConfigProvider() {
            return callConfigProvider.get();
        }

        @Override
        public MutableSharedFlow<Event> eventsSubject() {
            return eventsSubjectProvider.get();
        }

        @Override
        public FeatureRegistry features() {
            return Preconditions.checkNotNullFromComponent(appDependencies.getFeatures());
        }

        @Override
        public LocaleSelectionHandler supportedLocales() {
            return Preconditions.checkNotNullFromComponent(appDependencies.supportedLocales());
        }

        /**
         * profileRepository and getProfileRepository both read
         * appDependencies.profileRepository(). profileRepositoryProvider reads the same source,
         * wrapped for lazy injection into the presenter
         */
        @Override
        public ProfileRepository profileRepository() {
            return Preconditions.checkNotNullFromComponent(appDependencies.profileRepository());
        }

        @Override
        public OfferRepository offerRepository() {
            // The same scoped repository that the presenter reads through its lazy and that the
            // data provider holds.
            return offerRepositoryProvider.get();
        }

        @Override
        public MutableSharedFlow<MenuUnitsActions> userInformationActions() {
            return Preconditions.checkNotNullFromComponent(appDependencies.menuAction());
        }

        @Override
        public LocationUtil locationUtil() {
            return Preconditions.checkNotNullFromComponent(appDependencies.locationUtil());
        }

        @Override
        public MutableSharedFlow<IncentiveActions> getIncentiveActions() {
            return incentiveActionsProvider.get();
        }

        @Override
        public BanningRepository banningRepository() {
            return Preconditions.checkNotNullFromComponent(appDependencies.banningRepository());
        }

        @Override
        public LocaleManager localeManager() {
            return Preconditions.checkNotNullFromComponent(appDependencies.localeManager());
        }

        @Override
        public DashboardRouter router() {
            // The first call builds the router, and the holders too if nothing has built them yet.
            // The router takes this component, so it can read any accessor here.
            return routerProvider.get();
        }

        @Override
        public MutableSharedFlow<MenuUnitsActions> aboutUsActions() {
            return Preconditions.checkNotNullFromComponent(appDependencies.menuAction());
        }

        @Override
        public MqttConnection mqttConnection() {
            return mqttConnectionProvider.get();
        }

        @Override
        public DataProvider<HeliographTopicEntity> heliographTopicProvider() {
            // Scoped; it reads the parent's MQTT config store once, when first built.
            return heliographTopicProvider.get();
        }

        @Override
        public NetworkServiceBuilder networkServiceBuilder() {
            return Preconditions.checkNotNullFromComponent(appDependencies.networkServiceBuilder());
        }

        @Override
        public Flow<? extends Event> eventsObservable() {
            // The read-only view of the same events subject that eventsSubject() returns.
            return eventsObservableProvider.get();
        }

        @Override
        public PublishRelay<InAppWebViewActions> webviewActions() {
            return webviewActionsProvider.get();
        }

        @Override
        public BehaviorRelay<Pair<String, String>> urlRelay() {
            return urlRelayProvider.get();
        }

        @Override
        public MqttConfigStore EventManagerRepository() {
            // Returns the parent's MQTT config store directly, the same lookup
            // EventManagerRepositoryProvider performs.
            return Preconditions.checkNotNullFromComponent(appDependencies.eventManagerRepository());
        }

        @Override
        public MutableSharedFlow<AcceptancePenaltyState> getAcceptancePenaltyStateFlow() {
            // The one flow behind both penalty relays in the presenter.
            return acceptancePenaltyStateProvider.get();
        }

        @Override
        public NotificationRepository notificationRepository() {
            return notificationRepositoryProvider.get();
        }

        @Override
        public MutableSharedFlow<MenuUnitsActions> settingsActions() {
            return Preconditions.checkNotNullFromComponent(appDependencies.menuAction());
        }

        @Override
        public RideRepository rideRepository() {
            // The scoped ride repository, shared with the data provider, the passenger data and
            // the presenter's lazy.
            return rideRepositoryProvider.get();
        }

        @Override
        public DehkhodaContainer dehkodaContainer() {
            return Preconditions.checkNotNullFromComponent(appDependencies.dehkhodaContainer());
        }

        @Override
        public DataProvider<PassengerData> passengerDataProvider() {
            // Scoped passenger data, built from the shared ride repository on first call.
            return passengerDataProvider.get();
        }

        @Override
        public ActivityWrapper activityWrapper() {
            return Preconditions.checkNotNullFromComponent(appDependencies.activityWrapper());
        }

        @Override
        public DataProvider<RideStateEntity> rideStateProvider() {
            // Scoped, and derived from the one state machine.
            return rideStateProvider.get();
        }

        @Override
        public CreditRepository creditRepository() {
            return creditRepositoryProvider.get();
        }

        @Override
        public DehkhodaContainer provideDehkhodaContainer() {
            // Delegates so that every container accessor stays on one source
            return dehkhodaContainer();
        }

        @Override
        public MapModule mapModule() {
            // Scoped; the first call builds the map module from the parent's map implementation.
            return mapModuleProvider.get();
        }

        @Override
        public RideStateMachine stateRepository() {
            return stateRepositoryProvider.get();
        }

        @Override
        public MutableSharedFlow<MenuUnitsActions> menuAction() {
            return Preconditions.checkNotNullFromComponent(appDependencies.menuAction());
        }

        @Override
        public LocaleSelector localeHolder() {
            return Preconditions.checkNotNullFromComponent(appDependencies.localeHolder());
        }

        @Override
        public NetworkLocaleProvider localeProvider() {
            return Preconditions.checkNotNullFromComponent(appDependencies.localeProvider());
        }

        /**
         * Delegates so that both names share one lookup and one null check
         */
        @Override
        public SharedPreferencesManager sharedPrefManager() {
            return sharedPreferencesManager();
        }

        @Override
        public MapEntityStore mapRepository() {
            return Preconditions.checkNotNullFromComponent(appDependencies.mapRepository());
        }

        @Override
        public MutableSharedFlow<BanningActions> banningActions() {
            return Preconditions.checkNotNullFromComponent(appDependencies.banningActions());
        }

        @Override
        public OpenAppApi getOpenAppApi() {
            return Preconditions.checkNotNullFromComponent(appDependencies.getOpenAppApi());
        }

        /**
         * Same source as configManagerApiProvider, fetched anew on each call
         */
        @Override
        public ConfigManagerApi configManagerApi() {
            return Preconditions.checkNotNullFromComponent(configmanagercomponentDependencies.getConfigManagerApi());
        }

        @Override
        public ShowingMap showMapInterface() {
            return showingMapProvider.get();
        }

        @Override
        public MutableSharedFlow<DesireDestinationMainActionsHolder> desiredDestinationMainActions() {
            return desiredDestinationMainActionsProvider.get();
        }

        @Override
        public MutableSharedFlow<DashboardAction> desiredDestinationButtonActions() {
            return desiredDestinationButtonActionsProvider.get();
        }

        @Override
        public TicketRepository ticketRepository() {
            return Preconditions.checkNotNullFromComponent(appDependencies.ticketRepository());
        }

        @Override
        public BalyNetworkTicketApiService ticketApiService() {
            return ticketApiServiceProvider.get();
        }

        /**
         * Delegates to context() so that both names share one lookup
         */
        @Override
        public Context getContext() {
            return context();
        }

        @Override
        public MutableSharedFlow<SettingAction> settingAction() {
            return Preconditions.checkNotNullFromComponent(appDependencies.settingAction());
        }

        @Override
        public MutableSharedFlow<MenuUnitsActions> messagesAction() {
            return Preconditions.checkNotNullFromComponent(appDependencies.menuAction());
        }

        @Override
        public MutableSharedFlow<SupportMessageActions> supportMessageActions() {
            return Preconditions.checkNotNullFromComponent(appDependencies.supportMessageActions());
        }

        /**
         * This returns the flow itself, while getCreatePasskeyAction returns a collector from a
         * separate accessor, createPasskeyActionCollector. The two are not tied together here
         */
        @Override
        public MutableSharedFlow<DetachPasskeyState> createPasskeyAction() {
            return Preconditions.checkNotNullFromComponent(appDependencies.createPasskeyAction());
        }

        @Override
        public SharedPreferencesManager sharedPreferencesManager() {
            return Preconditions.checkNotNullFromComponent(appDependencies.sharedPreferencesManager());
        }

        @Override
        public MutableSharedFlow<EventManagerAction> eventManagerActionsSubject() {
            // The same subject that eventManagerActions() returns.
            return eventManagerActionsSubjectProvider.get();
        }

        @Override
        public PublishRelay<LocationConnectivityActions> locationConnectivityActions() {
            return Preconditions.checkNotNullFromComponent(appDependencies.locationConnectivityActions());
        }

        @Override
        public IncentiveBridgeRepository globalIncentiveRepository() {
            return globalIncentiveRepositoryProvider.get();
        }

        @Override
        public Context context() {
            return Preconditions.checkNotNullFromComponent(appDependencies.context());
        }

        @Override
        public MutableSharedFlow<EventManagerAction> eventManagerActions() {
            return eventManagerActionsSubjectProvider.get();
        }

        @Override
        public Flow<? extends CallBridgeAction> callBridgeActionFlow() {
            return callBridgeActionFlowProvider.get();
        }

        @Override
        public FlowCollector<? super SealedCallState> provideInRideEventsCollect() {
            // MutableSharedFlow is a FlowCollector in kotlinx.coroutines. This returns the scoped
            // in-ride flow itself, typed for emitting.
            return inRideEventsProvider.get();
        }

        @Override
        public FlowCollector<? super DetachPasskeyState> getCreatePasskeyAction() {
            return Preconditions.checkNotNullFromComponent(appDependencies.createPasskeyActionCollector());
        }

        @Override
        public Flow<? extends RideAction> inRideActionFlowCollector() {
            // Returns a Flow, despite the name: the in-ride action flow built from the call bridge
            // event flow.
            return inRideActionFlowProvider.get();
        }

        /**
         * The collector comes from passkeyManagementActionCollector, apart from the
         * passkeyManagementAction injected into the presenter
         */
        @Override
        public FlowCollector<? super PasskeyManagementCommand> getPasskeyManagementAction() {
            return Preconditions.checkNotNullFromComponent(appDependencies.passkeyManagementActionCollector());
        }

        @Override
        public ProfileRepository getProfileRepository() {
            return Preconditions.checkNotNullFromComponent(appDependencies.profileRepository());
        }

        @Override
        public MutableSharedFlow<DesiredDestinationEvent> desiredDestinationEventFlow() {
            return desiredDestinationEventProvider.get();
        }

        @Override
        public FlowCollector<? super CallEvent> callBridgeEventCollector() {
            // The scoped call bridge flow, typed as a collector for emitting. The in-ride action
            // flow is built from this same flow.
            return callBridgeEventCollectorProvider.get();
        }

        @Override
        public MutableSharedFlow<FacialBiometrics> facialBiometricsActionFlow() {
            return facialBiometricsActionProvider.get();
        }

        /**
         * Every provider class below stores only its dependency object. Each get() asks that
         * object again, so a changed value there is seen on the next call
         */
        public static final class NetworkServiceBuilderProvider implements Provider<NetworkServiceBuilder> {
            public final AppDependencies2 appDependencies;

            public NetworkServiceBuilderProvider(AppDependencies2 appDependencies) {
                this.appDependencies = appDependencies;
            }

            @Override
            public NetworkServiceBuilder get() {
                // A null builder from the parent throws here when a service lambda first runs, not
                // when the component is created.
                return Preconditions.checkNotNullFromComponent(appDependencies.networkServiceBuilder());
            }
        }

        /**
         * Handed to OfferRepositoryFactory as a provider, and read by the repository and call
         * config lambdas.
         */
        public static final class ConfigManagerApiProvider implements Provider<ConfigManagerApi> {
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
         * Reads getProviderCrashlytics() from the parent dependencies. Besides the analytics
         * provider, it is the only lookup taken from that object.
         */
        public static final class CrashlyticsProvider implements Provider<CrashReporter> {
            public final ParentDependencies parentDependencies;

            public CrashlyticsProvider(ParentDependencies parentDependencies) {
                this.parentDependencies = parentDependencies;
            }

            @Override
            public CrashReporter get() {
                return Preconditions.checkNotNullFromComponent(parentDependencies.getProviderCrashlytics());
            }
        }

        public static final class ProfileRepositoryProvider implements Provider<ProfileRepository> {
            public final AppDependencies2 appDependencies;

            public ProfileRepositoryProvider(AppDependencies2 appDependencies) {
                this.appDependencies = appDependencies;
            }

            @Override
            public ProfileRepository get() {
                return Preconditions.checkNotNullFromComponent(appDependencies.profileRepository());
            }
        }

        /**
         * Created inline and given to MapModuleFactory as a provider.
         */
        public static final class MapImplementationProvider implements Provider<MapBootstrap> {
            public final AppDependencies2 appDependencies;

            public MapImplementationProvider(AppDependencies2 appDependencies) {
                this.appDependencies = appDependencies;
            }

            @Override
            public MapBootstrap get() {
                return Preconditions.checkNotNullFromComponent(appDependencies.mapImplementation());
            }
        }

        public static final class ContextProvider implements Provider<Context> {
            public final AppDependencies2 appDependencies;

            public ContextProvider(AppDependencies2 appDependencies) {
                this.appDependencies = appDependencies;
            }

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(appDependencies.context());
            }
        }

        /**
         * Shares its simple name with app.core.AnalyticsProvider, so the outer type has to be
         * written in full. Inside ComponentImpl, the bare name means this nested class.
         */
        public static final class AnalyticsProvider implements Provider<app.core.AnalyticsProvider> {
            public final ParentDependencies parentDependencies;

            public AnalyticsProvider(ParentDependencies parentDependencies) {
                this.parentDependencies = parentDependencies;
            }

            @Override
            public app.core.AnalyticsProvider get() {
                return Preconditions.checkNotNullFromComponent(parentDependencies.getProviderAnalytics());
            }
        }

        /**
         * Local to the constructor; only the MQTT connection lambda calls its get.
         */
        public static final class GsonProvider implements Provider<Gson> {
            public final AppDependencies2 appDependencies;

            public GsonProvider(AppDependencies2 appDependencies) {
                this.appDependencies = appDependencies;
            }

            @Override
            public Gson get() {
                return Preconditions.checkNotNullFromComponent(appDependencies.gson());
            }
        }

        /**
         * The MQTT connection and the heliograph topic provider both read the parent's config
         * store through this lookup.
         */
        public static final class EventManagerRepositoryProvider implements Provider<MqttConfigStore> {
            public final AppDependencies2 appDependencies;

            public EventManagerRepositoryProvider(AppDependencies2 appDependencies) {
                this.appDependencies = appDependencies;
            }

            @Override
            public MqttConfigStore get() {
                return Preconditions.checkNotNullFromComponent(appDependencies.eventManagerRepository());
            }
        }

        public static final class ActivityDelegateProvider implements Provider<ActivityDelegate> {
            public final AppDependencies2 appDependencies;

            public ActivityDelegateProvider(AppDependencies2 appDependencies) {
                this.appDependencies = appDependencies;
            }

            /**
             * This is the only provider here that skips checkNotNullFromComponent
             */
            @Override
            public ActivityDelegate get() {
                // The delegate may be absent, so it is passed on without a null check
                return appDependencies.provideActivityDelegate();
            }
        }

        /**
         * Created inline inside the showing-map lambda, so it exists only once that lambda runs.
         */
        public static final class MapRepositoryProvider implements Provider<MapEntityStore> {
            public final AppDependencies2 appDependencies;

            public MapRepositoryProvider(AppDependencies2 appDependencies) {
                this.appDependencies = appDependencies;
            }

            @Override
            public MapEntityStore get() {
                return Preconditions.checkNotNullFromComponent(appDependencies.mapRepository());
            }
        }
    }
}
