/*
 * Builds the online unit's graph. One instance owns the shared action flows and data stores.
 * Inject hands them to the online interactor, and the dependency getters give the very same
 * instances to each child unit, so parent and children emit and collect on the same streams.
 * Dashboard objects pass straight through from RideDependencies, and network objects come from the
 * network component. Inject(interactor) builds and injects the data provider before the other
 * fields are set. The support repository, the online API and dehkhoda are lazy: each is made once,
 * on first use.
 */
package app.core

import android.content.Context
import android.content.pm.PackageManager
import cab.snapp.driver.models.actions.MenuUnitsActions
import cab.snapp.driver.ride.repositories.OfferRepository
import cab.snapp.driver.ride.units.inride.api.InRideActions
import cab.snapp.driver.ride.units.inrideoffer.InRideAllotmentNotificationBroadcastAction
import cab.snapp.driver.ride.units.inrideoffer.api.InRideOfferActions
import cab.snapp.driver.ride.units.nextride.api.NextRideActions
import cab.snapp.driver.ride.units.postRideFeedback.api.PostRideFeedbackActions
import cab.snapp.driver.ride.units.postride.api.PostRideActions
import cab.snapp.driver.support.units.supportMessage.api.SupportMessageActions
import cab.snapp.eventmanager.Event
import dagger.internal.DoubleCheck
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The online unit's graph (the ride flow): the flows between the online interactor and its
 * children, the event manager with its MQTT and polling connections, the online data provider,
 * and what each child unit takes (offer, in-ride, in-ride offer and its overlay, next ride, post
 * ride). The network objects come from the network component. Action flows keep a small buffer:
 * the online interactor emits some of them (in-ride offer, post ride) from inside their collectors.
 */
class RideComponent(
    private val parent: RideDependencies,
    interactor: OnlineInteractor,
    uiState: OnlineUiState,
) : Component2<OnlineInteractor, OnlineDataProvider>, OfferDependencies, InRideParentComponent, PostRideParentDependencies,
    NextRideDependencies, InRideOfferDependencies, InRideOfferOverlayDependencies {

    /**
     * Read while the component is constructed, so the network component must already be set in
     * AppComponentHolder before this graph is created.
     */
    private val network = AppComponentHolder.getNetworkComponentOrThrow()

    private val composableHolders: ComposableHolders = RideUnitModule.composableHolders()

    private val state: StateProducer<OnlineUiState, OnlineUiEvent> = RideUnitModule.stateProducer(uiState, interactor)

    /**
     * With extraBufferCapacity 16 and no replay, up to 16 values can wait for slow collectors. A
     * 17th pending value makes emit suspend and tryEmit return false. Values emitted while nobody
     * collects are dropped.
     */
    private fun <T> actions() = MutableSharedFlow<T>(extraBufferCapacity = 16)

    private val offerActions = actions<OfferAction>()
    private val inRideActions = actions<InRideActions>()
    private val inRideOfferActions = actions<InRideOfferActions>()
    private val inRideOfferBroadcastAction = actions<InRideAllotmentNotificationBroadcastAction>()
    private val nextRideActions = actions<NextRideActions>()
    private val postRideActions = actions<PostRideActions>()
    private val postRideFeedbackActions = actions<PostRideFeedbackActions>()
    private val postRideToRatingAction = actions<PostRideToRatingAction>()
    private val rideRatingActions = actions<RideRatingAction>()
    private val cashAdjustmentActions = actions<CashAdjustmentAction>()
    private val cashAdjustmentData = RideUnitModule.cashAdjustmentData()
    /**
     * Starts as an empty string and keeps only the latest value. An equal value emitted twice in a
     * row reaches collectors once.
     */
    private val nextRideEvents = MutableStateFlow("")
    /**
     * replay = 1 lets a collector that subscribes after an event, such as a child attached later,
     * still get the most recent pair; it keeps no further buffer.
     */
    private val inRideRelatedEvents = MutableSharedFlow<Pair<String, Any?>>(replay = 1)
    private val postRideEvents = actions<Pair<String, Any?>>()
    private val rideRatingData = RideUnitModule.providePostRideRatingData()
    private val postRideData = RideUnitModule.postRideData()
    private val rideOptionEqualityChecker: RideOptionEqualityChecker = RideUnitModule.rideOptionEqualityChecker()
    /**
     * The same instance serves the interactor (through the DoubleCheck wrapper in Inject) and
     * children (through inRideSupportManager()), and it is built from the config manager only when
     * one of them first asks.
     */
    private val inRideSupportManager by lazy { RideUnitModule.getSupportRepository(parent.configManagerApi()) }

    /**
     * One service instance, shared by the data provider and the polling connection built below.
     */
    private val onlineApiService by lazy { RideUnitModule.onlineApi(parent.networkServiceBuilder()) }

    /**
     * Made on first access, which is Inject(interactor), with the feature tag from RideUnitModule
     * and the interactor itself.
     */
    private val dehkhoda by lazy {
        RideUnitModule.provideDehkhoda(parent.dehkhodaContainer(), RideUnitModule.provideFeatureTag(), interactor)
    }

    /**
     * Built while the component is constructed and takes this component. Kotlin runs initializers
     * in order, so composableHolders above is already set here; moving it below would pass null.
     */
    val router = RideUnitModule.router(this, interactor, parent.getOpenAppApi(), composableHolders)

    override fun Inject(interactor: OnlineInteractor) {
        // The data provider gets its fields from Inject(dataProvider) before the interactor
        // receives any other object.
        interactor.dataProvider = OnlineDataProvider().also { Inject(it) }
        interactor.presenterProvider = Provider { RideUnitModule.presenterContract(composableHolders, interactor) }
        interactor.state = state
        interactor.dehkhoda = dehkhoda
        // DoubleCheck.lazy builds the text provider once, on the first get.
        interactor.textProvider = DoubleCheck.lazy(Provider { RideUnitModule.provideTextProvider(interactor) })
        interactor.rideRatingData = rideRatingData
        interactor.cashAdjustmentActions = cashAdjustmentActions
        interactor.chuckerCollector = network.chuckerCollector()
        interactor.offerActions = offerActions
        interactor.onlineActions = parent.onlineActions()
        interactor.inRideActions = inRideActions
        interactor.inRideOfferBroadcastAction = inRideOfferBroadcastAction
        interactor.inRideOfferActions = inRideOfferActions
        interactor.nextRideActions = nextRideActions
        interactor.postRideFeedbackActions = postRideFeedbackActions
        interactor.postRideActions = postRideActions
        interactor.postRideToRatingAction = postRideToRatingAction
        interactor.rideRatingActions = rideRatingActions
        interactor.localeManager = parent.localeManager()
        interactor.localeHolder = parent.localeHolder()
        interactor.mqttConnection = parent.mqttConnection()
        interactor.nextRideEvents = nextRideEvents
        interactor.inRideRelatedEvents = inRideRelatedEvents
        interactor.acceptancePenaltyStateFlow = parent.getAcceptancePenaltyStateFlow()
        interactor.authRefreshTokenController = network.authRefreshTokenController()
        // Wraps the lazy field, so the repository is created only when the interactor first calls
        // get.
        interactor.inRideSupportRepository = DoubleCheck.lazy(Provider { inRideSupportManager })
        interactor.eventManagerRepository = parent.EventManagerRepository()
        interactor.postRideEvents = postRideEvents
        interactor.locationUtil = parent.locationUtil()
        interactor.locationConnectivityActions = parent.locationConnectivityActions()
        interactor.gson = network.getGson()
        interactor.rideOptionEqualityChecker = rideOptionEqualityChecker
    }

    override fun Inject(dataProvider: OnlineDataProvider) {
        dataProvider.onlineApiService = onlineApiService
        // Unlike onlineApiService, this rating API is built anew on each Inject(dataProvider)
        // call.
        dataProvider.onlineRatingApiService = RideUnitModule.onlineRatingApi(parent.networkServiceBuilder())
        dataProvider.statusRepository = parent.statusRepository()
        dataProvider.stateRepository = parent.stateRepository()
        dataProvider.rideRepository = parent.rideRepository()
        dataProvider.sharedPreferences = parent.sharedPreferencesManager()
        dataProvider.mqttConnection = parent.mqttConnection()
        dataProvider.configManagerApi = parent.configManagerApi()
        // Polling uses the same online API service as the data provider, along with the location
        // util, the event manager repository and the network's type reader.
        dataProvider.pollingConnection = RideUnitModule.providePollingConnection(parent.context(), parent.locationUtil(), onlineApiService, parent.EventManagerRepository(), network.balyTypeReader())
        // The event manager gets its own acknowledgement API, built from the network service
        // builder, and the network component's default header provider and headers.
        dataProvider.eventManager = RideUnitModule.provideEventManager(
            parent.featureConfigRepository(), parent.EventManagerRepository(),
            RideUnitModule.eventAckApi(parent.networkServiceBuilder()),
            network.defaultHeaderProvider(), network.networkHeaders(),
        )
        dataProvider.eventManagerRepository = parent.EventManagerRepository()
        dataProvider.eventManagerActions = parent.eventManagerActions()
        dataProvider.eventsSubject = parent.eventsSubject()
        dataProvider.gson = network.getGson()
        dataProvider.banningRepository = parent.banningRepository()
        dataProvider.offerRepository = parent.offerRepository()
        dataProvider.uidHelper = network.getUidHelperApi()
        dataProvider.featureConfigRepository = parent.featureConfigRepository()
        dataProvider.cashAdjustmentData = cashAdjustmentData
        dataProvider.postRideData = postRideData
        dataProvider.locationUtil = parent.locationUtil()
        dataProvider.chuckerCollector = network.chuckerCollector()
    }

    // What the child units take: the dashboard's objects and this graph's flows.
    override fun context(): Context = parent.context()
    override fun packageManager(): PackageManager = parent.packageManager()
    override fun configManagerApi(): ConfigManagerApi = parent.configManagerApi()
    override fun mapModule(): MapModule = parent.mapModule()
    override fun getDashboardMapResId(): Int = parent.getDashboardMapResId()
    override fun networkServiceBuilder(): NetworkServiceBuilder = parent.networkServiceBuilder()
    override fun rideRepository(): RideRepository = parent.rideRepository()
    override fun stateRepository(): RideStateMachine = parent.stateRepository()
    override fun statusRepository(): StatusRepository = parent.statusRepository()
    override fun offerRepository(): OfferRepository = parent.offerRepository()
    override fun banningRepository(): BanningRepository = parent.banningRepository()
    override fun notificationRepository(): NotificationRepository = parent.notificationRepository()
    override fun profileRepository(): ProfileRepository = parent.profileRepository()
    override fun ticketRepository(): TicketRepository = parent.ticketRepository()
    override fun sharedPreferencesManager(): SharedPreferencesManager = parent.sharedPreferencesManager()
    override fun dehkhodaContainer(): DehkhodaContainer = parent.dehkhodaContainer()
    override fun getOpenAppApi(): OpenAppApi = parent.getOpenAppApi()
    override fun locationUtil(): LocationUtil = parent.locationUtil()
    override fun mqttConnection(): MqttConnection = parent.mqttConnection()
    /**
     * Taken from the network component, not the parent, like the data provider's uidHelper.
     */
    override fun uidHelper(): UidHelper = network.getUidHelperApi()
    override fun supportMessageActions(): MutableSharedFlow<SupportMessageActions> = parent.supportMessageActions()
    override fun menuAction(): MutableSharedFlow<MenuUnitsActions> = parent.menuAction()
    override fun callBuilder(): CallBuilder<*> = parent.callBuilder()
    /**
     * The parent's events subject is handed to children typed only as Flow<Event>.
     */
    override fun eventsObservable(): Flow<Event> = parent.eventsSubject()
    override fun eventManagerActions(): Flow<EventManagerAction> = parent.eventManagerActions()
    override fun getAcceptancePenaltyStateFlow(): MutableSharedFlow<AcceptancePenaltyState> = parent.getAcceptancePenaltyStateFlow()
    /**
     * Built over this graph's composable holders, so the chat container is tied to the online
     * unit's holders.
     */
    override fun chatContainerInfo(): ContainerInfo = RideUnitModule.provideContainerInfo(composableHolders)
    override fun provideInRideEventsCollect(): FlowCollector<SealedCallState> = parent.provideInRideEventsCollect()

    override fun inRideActionFlowCollector(): Flow<RideAction> = parent.inRideActionFlowCollector()
    override fun inRideSupportManager(): InRideSupportManager = inRideSupportManager
    /**
     * The getters from here down return this graph's own flows and stores, the same instances
     * Inject gave the interactor.
     */
    override fun offerActions(): MutableSharedFlow<OfferAction> = offerActions
    override fun inRideActions(): MutableSharedFlow<InRideActions> = inRideActions
    override fun inRideOfferActions(): MutableSharedFlow<InRideOfferActions> = inRideOfferActions
    override fun inRideOfferBroadcastAction(): MutableSharedFlow<InRideAllotmentNotificationBroadcastAction> = inRideOfferBroadcastAction
    override fun nextRideActions(): MutableSharedFlow<NextRideActions> = nextRideActions
    override fun nextRideEvents(): MutableStateFlow<String> = nextRideEvents
    override fun inRideRelatedEvents(): MutableSharedFlow<Pair<String, Any?>> = inRideRelatedEvents
    override fun rideOptionEqualityChecker(): RideOptionEqualityChecker = rideOptionEqualityChecker
    override fun postRideData(): DataStore = postRideData
    override fun rideRatingData(): PostRideData = rideRatingData
    override fun postRideActions(): MutableSharedFlow<PostRideActions> = postRideActions
    override fun rideFeedbackActions(): MutableSharedFlow<PostRideFeedbackActions> = postRideFeedbackActions
    override fun postRideToRatingAction(): MutableSharedFlow<PostRideToRatingAction> = postRideToRatingAction
    override fun postRideEvents(): MutableSharedFlow<Pair<String, Any?>> = postRideEvents
    override fun cashAdjustmentActions(): MutableSharedFlow<CashAdjustmentAction> = cashAdjustmentActions
    /**
     * The same cashAdjustmentData instance is also set on the data provider in
     * Inject(dataProvider).
     */
    override fun cashAdjustmentData(): MutableSharedFlow<CashAdjustmentData> = cashAdjustmentData
    override fun rideRatingActions(): MutableSharedFlow<RideRatingAction> = rideRatingActions
}
