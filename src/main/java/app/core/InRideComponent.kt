/*
 * Wires the in-ride unit. It builds the holders, state producer, router, dehkhoda provider,
 * cheetah and chat flows. It fills the interactor and its data provider field by field. It also
 * serves as the dependencies of the support message and chat children, passing on the parent's
 * objects or its own. One cheetah and one pair of chat flows go to the interactor, the data
 * provider and the chat unit, so they all share the same messages and requests.
 */
package app.core

import android.content.Context
import cab.snapp.driver.models.actions.MenuUnitsActions
import cab.snapp.driver.ride.units.chat.di.RideChatActions
import cab.snapp.driver.support.units.supportMessage.api.SupportMessageActions
import dagger.internal.DoubleCheck
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The in-ride unit's graph over the online unit's objects; it also hands the support message unit
 * (opened from the in-ride screen) what that unit needs.
 */
class InRideComponent(
    private val parent: InRideParentComponent,
    interactor: InRideInteractor,
    uiState: InRideUIState,
) : Component2<InRideInteractor, InRideDataProvider>, SupportMessageDependencies, ChatDependencies {

    /**
     * One holders instance per component, shared by the router and every presenter contract.
     */
    private val composableHolders: ComposableHolders = InRideDiModule.composableHolders()

    /**
     * Bound to this interactor; the same instance is set as interactor.state.
     */
    private val state: StateProducer<InRideUIState, RideUiEvent> = InRideDiModule.stateProducer(uiState, interactor)

    /**
     * Made on first use, during Inject, with the tag "ride" and tied to the interactor's scope.
     */
    private val dehkhoda by lazy {
        parent.dehkhodaContainer().Factory().create(featureTag = "ride", scope = interactor.interactorScope)
    }

    /**
     * Made once on first use, either by the data provider's Inject or by a child calling
     * cheetah(). Both get the same object.
     */
    private val cheetah by lazy {
        InRideDiModule.cheetah(parent.context(), InRideDiModule.cheetahRequestApi(InRideDiModule.cheetahApi(parent.networkServiceBuilder())), parent.eventsObservable(), parent.eventManagerActions())
    }

    /**
     * The parent's call builder and chat container info let the router attach the call and chat
     * children. The chat info is read through a Provider each time it is asked for, not now.
     */
    val router = InRideDiModule.router(this, interactor, composableHolders, parent.callBuilder(), parent.context(), Provider { parent.chatContainerInfo() })

    override fun Inject(interactor: InRideInteractor) {
        // A new data provider is created and injected on every Inject call, before the
        // interactor's other fields are set.
        interactor.dataProvider = InRideDataProvider().also { Inject(it) }
        // Each call of this provider builds a new presenter contract over the shared holders.
        interactor.presenterProvider = Provider { InRideDiModule.presenterContract(composableHolders, interactor) }
        interactor.state = state
        interactor.dehkhoda = dehkhoda
        // DoubleCheck.lazy builds the resolver on the first get and reuses it after that.
        interactor.textProvider = DoubleCheck.lazy(Provider { InRideDiModule.provideTextProvider(interactor) })
        interactor.events = parent.inRideRelatedEvents()
        interactor.inRideActions = parent.inRideActions()
        interactor.nextRideEvents = parent.nextRideEvents()
        interactor.nextRideActions = parent.nextRideActions()
        interactor.packageManager = parent.packageManager()
        // The interactor copies this id into the map presenter when the presenter attaches.
        interactor.mapId = parent.getDashboardMapResId()
        interactor.rideOptionEqualityChecker = parent.rideOptionEqualityChecker()
        interactor.mapModule = parent.mapModule()
        interactor.context = parent.context()
        interactor.supportMessageActions = parent.supportMessageActions()
        interactor.inRideNavigationAppSelectAction = InRideDiModule.inRideNavigationAppSelectBroadcastActions()
        interactor.rideChatActions = chatActions
        // The same flow the chat unit gets from provideChatAttachFlow, so what the interactor
        // emits reaches chat.
        interactor.chatAttachFlowCollector = chatAttachFlow
        interactor.inRideEventsFlowCollector = parent.provideInRideEventsCollect()
        interactor.inRideActionFlowCollector = parent.inRideActionFlowCollector()
    }

    /**
     * The repositories come from the parent, while inRideApiService is built fresh from the
     * network builder on each call.
     */
    override fun Inject(dataProvider: InRideDataProvider) {
        dataProvider.banningRepository = parent.banningRepository()
        dataProvider.cheetah = cheetah
        dataProvider.configManagerApi = parent.configManagerApi()
        dataProvider.inRideApiService = InRideDiModule.inRideApi(parent.networkServiceBuilder())
        dataProvider.inRideSupportRepository = parent.inRideSupportManager()
        dataProvider.locationUtil = parent.locationUtil()
        dataProvider.mqttConnection = parent.mqttConnection()
        dataProvider.notificationRepository = parent.notificationRepository()
        dataProvider.profileRepository = parent.profileRepository()
        dataProvider.rideRepository = parent.rideRepository()
        dataProvider.sharedPreferences = parent.sharedPreferencesManager()
        dataProvider.stateRepository = parent.stateRepository()
    }

    /**
     * The child dependency methods pass straight to the parent, except cheetah and the two chat
     * flows, which are this component's own.
     */
    override fun dehkhodaContainer(): DehkhodaContainer = parent.dehkhodaContainer()

    override fun ticketRepository(): TicketRepository = parent.ticketRepository()

    override fun configManagerApi(): ConfigManagerApi = parent.configManagerApi()

    override fun profileRepository(): ProfileRepository = parent.profileRepository()

    override fun menuAction(): MutableSharedFlow<MenuUnitsActions> = parent.menuAction()

    override fun supportMessageActions(): MutableSharedFlow<SupportMessageActions> = parent.supportMessageActions()

    override fun context(): Context = parent.context()

    /**
     * Created once per component. The interactor collects it and the chat unit gets it through
     * chatActions(), so this one flow links them.
     */
    private val chatActions = InRideDiModule.chatActions()

    // The chat unit reads the last request made just before it attaches.
    private val chatAttachFlow = MutableSharedFlow<ChatAttachEvent>(replay = 1)

    /**
     * The same lazy instance the data provider holds.
     */
    override fun cheetah(): Cheetah = cheetah

    override fun rideRepository(): RideRepository = parent.rideRepository()

    override fun stateRepository(): RideStateMachine = parent.stateRepository()

    override fun chatActions(): MutableSharedFlow<RideChatActions> = chatActions

    override fun provideChatAttachFlow(): MutableSharedFlow<ChatAttachEvent> = chatAttachFlow
}
