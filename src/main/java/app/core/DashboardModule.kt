/*
 * Dagger module that wires the dashboard's dependencies: it binds interfaces to implementations,
 * builds network API services and the repositories that use them, and creates the shared flows and
 * relays that dashboard features use as event channels. Events travel through pairs of bindings: a
 * MutableSharedFlow is exposed once as a FlowCollector, the write side, and once as a mapped or
 * read-only Flow, the read side. Call states become CallBridgeAction values this way, and call
 * bridge events become RideAction values. The router is handed one builder per child feature, each
 * built from the same DashboardComponent.
 */
package app.core

import android.content.Context

import cab.snapp.call.units.call.model.local.CallConfigEntity
import cab.snapp.call.units.call.model.local.HeliographTopicEntity
import cab.snapp.driver.R
import cab.snapp.driver.financial.repositories.network.BalyNetworkCreditApiService
import cab.snapp.driver.financial.units.financial.publics.FinancialActions
import cab.snapp.driver.incentive.units.incentive.network.BalyNetworkIncentiveStatusApiService
import cab.snapp.driver.incentive.units.incentive.publics.IncentiveActions
import cab.snapp.driver.models.repositories.network.BalyNetworkNotificationApiService
import cab.snapp.driver.models.repositories.network.BalyNetworkTicketApiService
import cab.snapp.driver.performancereport.units.performancereport.publics.PerformanceReportActions
import cab.snapp.driver.ride.apis.BalyNetworkCallAvailableApiService
import cab.snapp.driver.ride.repositories.OfferRepository
import cab.snapp.driver.ride.units.online.publics.OnlineActions
import cab.snapp.driver.support.units.support.publics.SupportActions
import cab.snapp.driver.units.dashboard.entity.dehkhoda.DashboardTexts
import cab.snapp.driver.units.dashboard.network.BalyNetworkDashboardApiService
import cab.snapp.driver.units.root.entity.dehkhoda.AppDehkhodaKeys
import cab.snapp.driver.webview.publics.InAppWebViewActions
import cab.snapp.eventmanager.Event

import com.google.gson.Gson

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Provider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map

import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.BehaviorRelay

@Module
abstract class DashboardModule {

    /**
     * Any request for PendingIntentRequester receives the PasskeyRepositoryImpl that Dagger
     * builds, whatever the method is called.
     */
    @Binds
    abstract fun provideFidoRepository(fidoRepositoryImpl: PasskeyRepositoryImpl): PendingIntentRequester

    @Binds
    abstract fun provideCallBridgeEventFlowCollector(
        callBridgeEventFlow: MutableSharedFlow<CallEvent>
    ): FlowCollector<@JvmWildcard CallEvent>

    /**
     * Exposes the in-ride SealedCallState flow as a FlowCollector, so code that emits states gets
     * no way to collect them; the mapped read side is provideCallBridgeActionFlow.
     */
    @Binds
    abstract fun provideInRideEventFlowCollector(
        inRideEvents: MutableSharedFlow<SealedCallState>
    ): FlowCollector<@JvmWildcard SealedCallState>

    companion object {
        @Provides
        @JvmStatic
        fun getRideRepository(
            configManagerApi: ConfigManagerApi,
            balyNetworkCallAvailableApiService: BalyNetworkCallAvailableApiService
        ): RideRepository {
            // The same BalyNetworkCallAvailableApiService that provideCallAvailableApiService
            // builds is passed in here, and the resulting repository is also what
            // providePassengerDataProvider wraps.
            return RideRepository(configManagerApi, balyNetworkCallAvailableApiService)
        }

        @Provides
        @JvmStatic
        fun supportActions(): PublishRelay<SupportActions> {
            // PublishRelay keeps no value, so a subscriber only receives actions accepted after it
            // subscribes.
            return PublishRelay.create()
        }

        @Provides
        @JvmStatic
        fun notificationApi(networkServiceBuilder: NetworkServiceBuilder): BalyNetworkNotificationApiService {
            // Each API service is a proxy that NetworkServiceBuilder.build creates from the
            // interface class passed in; the dashboard, credit, incentive, ticket and
            // call-available services below are built the same way.
            return networkServiceBuilder.build(BalyNetworkNotificationApiService::class.java)
        }

        @Provides
        @JvmStatic
        fun getNotificationRepository(
            configManagerApi: ConfigManagerApi,
            notificationApiService: BalyNetworkNotificationApiService
        ): NotificationRepository {
            // The repository receives ConfigManagerApi together with the notification service
            // built just above.
            return NotificationRepository(configManagerApi, notificationApiService)
        }

        @Provides
        @JvmStatic
        fun ticketApi(networkServiceBuilder: NetworkServiceBuilder): BalyNetworkTicketApiService {
            return networkServiceBuilder.build(BalyNetworkTicketApiService::class.java)
        }

        @Provides
        @JvmStatic
        fun getStatusRepository(configManagerApi: ConfigManagerApi): StatusRepository {
            return StatusRepository(configManagerApi)
        }

        @Provides
        @JvmStatic
        fun getOfferRepository(
            configManagerApi: ConfigManagerApi,
            crashlytics: CrashReporter,
            eventObserver: Flow<Event>
        ): OfferRepository {
            // The location-rules chain is built inline rather than injected: a parser and an area
            // calculator feed the checker, and the checker feeds the provider. Each call creates a
            // fresh chain. eventObserver is the read-only Event flow from provideEventsObservable.
            return OfferRepository(
                configManagerApi,
                LocationRulesProvider(LocationRulesChecker(LocationRulesParser(), AreaCalculator())),
                crashlytics,
                eventObserver
            )
        }

        @Provides
        @JvmStatic
        fun dashboardApi(networkServiceBuilder: NetworkServiceBuilder): BalyNetworkDashboardApiService {
            return networkServiceBuilder.build(BalyNetworkDashboardApiService::class.java)
        }

        @Provides
        @JvmStatic
        fun creditApi(networkServiceBuilder: NetworkServiceBuilder): BalyNetworkCreditApiService {
            return networkServiceBuilder.build(BalyNetworkCreditApiService::class.java)
        }

        @Provides
        @JvmStatic
        fun incentiveApi(networkServiceBuilder: NetworkServiceBuilder): BalyNetworkIncentiveStatusApiService {
            return networkServiceBuilder.build(BalyNetworkIncentiveStatusApiService::class.java)
        }

        @Provides
        @JvmStatic
        fun getCreditRepository(
            creditApiService: BalyNetworkCreditApiService,
            configManagerApi: ConfigManagerApi
        ): CreditRepository {
            return CreditRepository(creditApiService, configManagerApi)
        }

        @Provides
        @JvmStatic
        fun driversClubActions(): PublishRelay<InAppWebViewActions> {
            return PublishRelay.create()
        }

        @Provides
        @JvmStatic
        fun onlineActions(): MutableSharedFlow<OnlineActions> {
            // MutableSharedFlow() with default arguments has no replay and no buffer: emit
            // suspends until every current collector has taken the value, and a collector that
            // starts later never sees earlier values. The other action flows in this module are
            // created the same way.
            return MutableSharedFlow()
        }

        @Provides
        @JvmStatic
        fun financialActions(): MutableSharedFlow<FinancialActions> {
            return MutableSharedFlow()
        }

        @Provides
        @JvmStatic
        fun getIncentiveActions(): MutableSharedFlow<IncentiveActions> {
            return MutableSharedFlow()
        }

        @Provides
        @JvmStatic
        fun performanceReportActions(): MutableSharedFlow<PerformanceReportActions> {
            return MutableSharedFlow()
        }

        // The "dashboardMapResId" qualifier sets this Int apart from any other Int binding; the
        // value is the resource id of the dashboard map view.
        @Provides
        @Named("dashboardMapResId")
        fun getDashboardMapResId(): Int = R.id.dashboardMap

        @Provides
        @JvmStatic
        fun mapModule(map: MapBootstrap): MapModule {
            // MapModule wraps the injected MapBootstrap, and provideMapViewHelper passes it on to
            // MapStatePresenter.
            return MapModule(map)
        }

        @Provides
        fun presenterContract(
            composableHolders: ComposableHolders,
            interactor: DashboardPresenter
        ): DashboardPresenter.View {
            // interactor.state.presenterHandler is read while the view is being provided, so the
            // presenter's state must already exist by then. The view shares the ComposableHolders
            // instance through a ComposableHolderWrapper.
            return DashboardView(
                ComposableHolderWrapper(composableHolders),
                interactor.state.presenterHandler
            )
        }

        @Provides
        @JvmStatic
        fun composableHolders(): ComposableHolders {
            return ComposableHoldersImpl()
        }

        @Provides
        @JvmStatic
        fun stateRepository(): RideStateMachine {
            // provideRideStateProvider wraps the RideStateMachine it receives, so consumers of
            // DataProvider<RideState2> read ride state through that machine.
            return RideStateMachine()
        }

        @Provides
        @JvmStatic
        fun provideRideStateProvider(stateRepository: RideStateMachine): DataProvider<RideState2> {
            return RideStateProvider(stateRepository)
        }

        @Provides
        @JvmStatic
        fun router(
            component: DashboardComponent,
            interactor: DashboardPresenter,
            composableHolders: ComposableHolders,
            webView: Provider<WebViewBuilder>
        ): DashboardRouter {
            // Each child builder receives the dashboard component, so child features take their
            // dependencies from it. WebViewBuilder comes through a Provider, so the router can
            // create one only when it needs it; because webViewBuilder carries no scope
            // annotation, each get() calls that method again.
            return DashboardRouter(
                component,
                interactor,
                composableHolders,
                webView,
                DashboardChildComponent(component),
                PerformanceReportBuilder(component),
                FinancialBuilder(component),
                MapLiteBuilder(component),
                AddDesiredDestinationButtonRouterBuilder(component),
                AddDesiredDestinationMainBuilder(component),
                AboutUsBuilder(component),
                DesiredDestinationRouterBuilder(component),
                SecondaryRouterBuilder(component),
                ProfileBuilder(component),
                SettingsBuilder(component),
                SupportBuilder(component),
                IncentiveBuilder(component),
                BanningBuilder(component),
                FacialBiometricsBuilder(component),
                DashboardCreatePasskeyComponent(component),
                PasskeyManagementBuilder(component)
            )
        }

        @Provides
        @JvmStatic
        fun stateProducer(
            initialState: DashboardUiState,
            dashboardInteractor: DashboardPresenter
        ): StateProducer<DashboardUiState, DashboardStateEvent> {
            // The producer's scopes are the presenter's. initialState is the state the producer
            // starts from.
            return StateProducerImpl(initialState, InteractorActionBinder(dashboardInteractor))
        }

        @Provides
        @JvmStatic
        fun provideTextProvider(interactor: DashboardPresenter): DehkhodaTextResolver<DashboardTexts, AppDehkhodaKeys> {
            // The !! throws a NullPointerException if the presenter's resourceProvider is still
            // null when the resolver is requested, so it must be set before then.
            // DashboardTexts::class names the type whose texts are resolved.
            return DehkhodaTextResolver(
                interactor.resourceProvider!!,
                AppDehkhodaKeys(),
                DashboardTexts::class
            )
        }

        @Provides
        @JvmStatic
        fun desiredDestinationMainActions(): MutableSharedFlow<DesireDestinationMainActionsHolder> {
            return MutableSharedFlow()
        }

        @Provides
        @JvmStatic
        fun desiredDestinationButtonActions(): MutableSharedFlow<DashboardAction> {
            return MutableSharedFlow()
        }

        @Provides
        @JvmStatic
        fun provideEventsObservable(eventSubject: MutableSharedFlow<Event>): Flow<@JvmWildcard Event> {
            // Returns the same flow object it receives, typed as read-only Flow, so consumers such
            // as OfferRepository can collect events but not emit them.
            return eventSubject
        }

        @Provides
        @JvmStatic
        fun provideEventsSubject(): MutableSharedFlow<Event> {
            return MutableSharedFlow()
        }

        @Provides
        @JvmStatic
        @Named("webViewUrl")
        fun webViewUrl(): BehaviorRelay<Pair<String, String>> {
            // BehaviorRelay hands its latest value to each new subscriber, so subscribers get the
            // default pair at once, before any URL pair has been accepted.
            return BehaviorRelay.createDefault(Pair("", ""))
        }

        @Provides
        @JvmStatic
        @Named("callBuilder")
        fun provideCallBuilder(dashboardComponent: DashboardComponent): CallBuilder<*> {
            // The "callBuilder" qualifier names this binding; the star projection lets the builder
            // be injected without fixing its type argument.
            return CallBuilderImpl(dashboardComponent)
        }

        @Provides
        fun webViewBuilder(context: Context): WebViewBuilder {
            return WebViewBuilder(context)
        }

        @Provides
        fun rateIt(): RateItHelper {
            // webViewBuilder and rateIt carry neither a scope nor @JvmStatic, so Dagger calls them
            // again for each request.
            return RateItHelper()
        }

        @Provides
        @JvmStatic
        fun navigator(): Navigator {
            return Navigator()
        }

        @Provides
        @JvmStatic
        fun provideDesiredDestinationEvent(): MutableSharedFlow<DesiredDestinationEvent> {
            return MutableSharedFlow()
        }

        @Provides
        @JvmStatic
        fun provideMapViewHelper(
            mapModule: MapModule,
            context: Context,
            reportAnalytics: AnalyticsProvider
        ): MapView {
            // MapStatePresenter is the MapView implementation, built from the MapModule provided
            // above together with the Context and the analytics provider.
            return MapStatePresenter(mapModule, context, reportAnalytics)
        }

        @Provides
        @JvmStatic
        fun provideEventManagerActions(): MutableSharedFlow<EventManagerAction> {
            return MutableSharedFlow()
        }

        @Provides
        @JvmStatic
        fun provideEventManagerActionsObservable(
            eventManagerActions: MutableSharedFlow<EventManagerAction>
        ): Flow<@JvmWildcard EventManagerAction> {
            // Like provideEventsObservable, this exposes the EventManagerAction flow read-only by
            // returning the flow object it receives.
            return eventManagerActions
        }

        @Provides
        @JvmStatic
        fun provideMqttConnection(
            gson: Gson,
            eventManagerRepository: MqttConfigStore
        ): MqttConnection {
            // The connection config is read from the store once, each time this method runs, so a
            // later change in the store does not reach an existing connection. The string literal
            // is passed to HiveMqttConnection unchanged.
            return HiveMqttConnection(
                eventManagerRepository.getMqttConnectionConfig(),
                gson,
                "socket-connection",
            )
        }

        @Provides
        @JvmStatic
        fun provideCallAvailableApiService(networkServiceBuilder: NetworkServiceBuilder): BalyNetworkCallAvailableApiService {
            return networkServiceBuilder.build(BalyNetworkCallAvailableApiService::class.java)
        }

        @Provides
        @JvmStatic
        fun provideFacialBiometrics(): MutableSharedFlow<FacialBiometrics> {
            return MutableSharedFlow()
        }

        @Provides
        @JvmStatic
        fun provideAcceptancePenaltyStateRelay(): MutableSharedFlow<AcceptancePenaltyState> {
            return MutableSharedFlow()
        }

        @Provides
        @JvmStatic
        fun provideCallConfigProvider(configManagerApi: ConfigManagerApi): DataProvider<CallConfigEntity> {
            // CallConfigProvider and HeliographTopicProvider supply call data through the same
            // DataProvider interface; the first reads from ConfigManagerApi, the second from the
            // MQTT config store.
            return CallConfigProvider(configManagerApi)
        }

        @Provides
        @JvmStatic
        fun provideHeliographTopicProvider(
            eventManagerRepository: MqttConfigStore
        ): DataProvider<HeliographTopicEntity> {
            return HeliographTopicProvider(eventManagerRepository)
        }

        @Provides
        @JvmStatic
        fun providePassengerDataProvider(rideRepository: RideRepository): DataProvider<PassengerData> {
            return PassengerDataProvider(rideRepository)
        }

        @Provides
        @JvmStatic
        fun provideCallBridgeEventFlow(): MutableSharedFlow<CallEvent> {
            // The write side of this flow is the FlowCollector bound near the top of the module,
            // and provideRideActionFlow maps its read side.
            return MutableSharedFlow()
        }

        // Maps in-ride call states to the matching call bridge actions
        @Provides
        @JvmStatic
        fun provideCallBridgeActionFlow(
            itnRideEvents: MutableSharedFlow<SealedCallState>
        ): Flow<@JvmWildcard CallBridgeAction> {
            // SealedCallState is a Java class, so the when needs its else: CallClick, and any
            // state not named here, maps to CallBridgeAction.CallClick.
            return itnRideEvents.map { value ->
                when (value) {
                    is SealedCallState.ConnectingState -> CallBridgeAction.ConnectingState
                    is SealedCallState.EndedState -> CallBridgeAction.EndedState
                    is SealedCallState.IdleState -> CallBridgeAction.IdleState
                    else -> CallBridgeAction.CallClick
                }
            }
        }

        @Provides
        @JvmStatic
        fun provideInRideEventsFlow(): MutableSharedFlow<SealedCallState> {
            // provideCallBridgeActionFlow maps this flow. A ConnectingState becomes
            // CallBridgeAction.ConnectingState, and any subtype it does not name becomes
            // CallClick.
            return MutableSharedFlow<SealedCallState>()
        }

        // Maps call bridge events to the matching ride actions
        @Provides
        @JvmStatic
        fun provideRideActionFlow(
            callBridgeEvent: MutableSharedFlow<CallEvent>
        ): Flow<@JvmWildcard RideAction> {
            // The when needs no else, so CallEvent must be sealed; adding a CallEvent subtype
            // breaks the build until it is mapped here. Payloads are passed through unchanged:
            // ShowCallError(t) becomes RideAction.ShowCallError(t) with the same throwable.
            return callBridgeEvent.map { value ->
                when (value) {
                    // Reset and Dismissed are matched by equality rather than with is, because
                    // they are single objects.
                    CallEvent.Reset -> RideAction.Reset
                    is CallEvent.OnInCallMap -> RideAction.OnInCallMap(value.showMapDialog)
                    CallEvent.Dismissed -> RideAction.Dismissed
                    is CallEvent.ShowCallError -> RideAction.ShowCallError(value.throwable)
                }
            }
        }

        @Provides
        @JvmStatic
        fun provideShowingMap(
            mapRepository: MapEntityStore
        ): ShowingMap {
            // The getter reads the store's current map entity on every access rather than caching
            // it. When no entity is present, the ?: falls back to false, so the map is not shown.
            return object : ShowingMap {
                override val shouldShowingMap: Boolean
                    get() = mapRepository.mapEntity.value?.shouldShowMap ?: false
            }
        }

        @Provides
        @JvmStatic
        fun provideIncentiveRepository(
            incentiveStatusApiService: BalyNetworkIncentiveStatusApiService,
        ): IncentiveBridgeRepository {
            // The repository receives the incentive status service built by incentiveApi above.
            return IncentiveBridgeRepository(incentiveStatusApiService)
        }
    }
}
