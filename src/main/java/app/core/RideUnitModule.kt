/*
 * Dagger module whose companion object supplies the ride unit's bindings. These are event streams
 * built as MutableSharedFlow or MutableStateFlow, network service interfaces created through
 * NetworkServiceBuilder, and objects wired from OnlineInteractor: the router, the view, the state
 * producer and the text resolver. Several providers take OnlineInteractor, ComposableHolders,
 * RideComponent or other types from the graph, so those must be bound elsewhere for this module to
 * compile into a component. The named postRideEvents flow is exposed twice more, as a read-only
 * Flow and as a write-only FlowCollector. None of the providers carry a scope annotation.
 */
package app.core

import android.content.Context

import cab.snapp.driver.ride.units.inride.api.InRideActions
import cab.snapp.driver.ride.units.inrideoffer.InRideAllotmentNotificationBroadcastAction
import cab.snapp.driver.ride.units.inrideoffer.api.InRideOfferActions
import cab.snapp.driver.ride.units.nextride.api.NextRideActions
import cab.snapp.driver.ride.units.online.dehkhoda.OnlineTexts
import cab.snapp.driver.ride.units.online.dehkhoda.RideDehkhodaKeys
import cab.snapp.driver.ride.units.online.eventsmanager.network.BalyNetworkEventAckApiService
import cab.snapp.driver.ride.units.online.network.BalyNetworkOnlineApiService
import cab.snapp.driver.ride.units.online.network.BalyNetworkOnlineRatingApiService
import cab.snapp.driver.ride.units.postRideFeedback.api.PostRideFeedbackActions
import cab.snapp.driver.ride.units.postride.api.PostRideActions

import dagger.Module
import dagger.Provides

import javax.inject.Named

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Provides the dependencies of the ride unit.
 */
@Module
abstract class RideUnitModule {

    @Module
    companion object {

        /**
         * A default MutableSharedFlow has replay 0 and no extra buffer. With no subscribers an
         * emit is dropped at once, and with subscribers it suspends until each has received the
         * value; late collectors get nothing earlier.
         */
        @JvmStatic
        @Provides
        fun postRideFeedbackActions() = MutableSharedFlow<PostRideFeedbackActions>()

        @JvmStatic
        @Provides
        fun postRideActions() = MutableSharedFlow<PostRideActions>()

        @JvmStatic
        @Provides
        fun nextRideActions() = MutableSharedFlow<NextRideActions>()

        @JvmStatic
        @Provides
        fun inRideActions() = MutableSharedFlow<InRideActions>()

        @JvmStatic
        @Provides
        fun offerActions() = MutableSharedFlow<OfferActions>()

        @JvmStatic
        @Provides
        fun rideOptionEqualityChecker(): RideOptionEqualityChecker {
            return DefaultRideOptionEqualityChecker()
        }

        /**
         * Starts at null and holds only the latest value. Setting a value equal to the current one
         * does not notify collectors, so setting "x" twice yields one update.
         */
        @JvmStatic
        @Provides
        fun nextRideEvents() = MutableStateFlow<String?>(null)

        /**
         * replay = 1 keeps the last Pair for late subscribers. After emitting A and then B, a new
         * collector receives only B.
         */
        @JvmStatic
        @Provides
        fun inRideRelatedEvents() = MutableSharedFlow<Pair<String, Any>>(replay = 1)

        /**
         * Needs the name qualifier because inRideRelatedEvents provides the same type,
         * MutableSharedFlow<Pair<String, Any>>. Without it Dagger would see two bindings for that
         * type.
         */
        @JvmStatic
        @Provides
        @Named("postRideEvents")
        fun postRideEvents() = MutableSharedFlow<Pair<String, Any>>()

        /**
         * Returns the named flow upcast to Flow, so consumers injecting this binding can only
         * collect from it.
         */
        @JvmStatic
        @Provides
        fun providePostRideEventsObservable(@Named("postRideEvents") postRideEvents: MutableSharedFlow<Pair<String, Any>>): Flow<Pair<String, Any>> = postRideEvents

        /**
         * Returns the named flow upcast to FlowCollector, so producers can emit into it without
         * access to the subscription side.
         */
        @JvmStatic
        @Provides
        fun providePostRideEventsConsumer(@Named("postRideEvents") postRideEvents: MutableSharedFlow<Pair<String, Any>>): FlowCollector<Pair<String, Any>> = postRideEvents

        @JvmStatic
        @Provides
        fun postRideToRatingAction() = MutableSharedFlow<PostRideToRatingAction>()

        @JvmStatic
        @Provides
        fun providePostRideRatingData() = PostRideData()

        @JvmStatic
        @Provides
        fun cashAdjustmentActions() = MutableSharedFlow<CashAdjustmentAction>()

        /**
         * replay = 1 lets a collector that subscribes after an emission still read the latest
         * CashAdjustmentData.
         */
        @JvmStatic
        @Provides
        fun cashAdjustmentData() = MutableSharedFlow<CashAdjustmentData>(replay = 1)

        @JvmStatic
        @Provides
        fun inRideAllotmentNotificationBroadcastActions() = MutableSharedFlow<InRideAllotmentNotificationBroadcastAction>()

        /**
         * Every child builder is constructed from the RideComponent passed in here, so all of them
         * draw their dependencies from that one component.
         */
        @JvmStatic
        @Provides
        fun router(
            component: RideComponent,
            interactor: OnlineInteractor,
            openAppApi: OpenAppApi,
            composableHolders: ComposableHolders
        ): RideFlowRouter {
            return RideFlowRouter(
                component = component,
                interactor = interactor,
                inRideBuilder = InRideBuilder(component),
                postRideBuilder = PostRideBuilder(component),
                nextRideBuilder = NextRideBuilder(component),
                offerBuilder = OfferBuilder(component),
                inRideOfferOverlayBuilder = InRideOfferOverlayBuilder(component),
                inRideOfferBuilder = InRideOfferBuilder(component),
                openAppApi = openAppApi,
                composableHolders = composableHolders
            )
        }

        /**
         * The screen wraps the injected ComposableHolders and reuses
         * interactor.state.presenterHandler. The interactor's state must therefore already exist
         * when this view is requested.
         */
        @JvmStatic
        @Provides
        fun presenterContract(
            composableHolders: ComposableHolders,
            interactor: OnlineInteractor
        ): OnlineInteractor.OnlineView {
            return OnlineRideScreen(
                navigatorContainer = ComposableHolderWrapper(composableHolders),
                presenterHandler = interactor.state.presenterHandler
            )
        }

        /**
         * Wraps the interactor in InteractorActionBinder as the side-effect handler, and
         * StateProducerImpl starts from the injected initialState.
         */
        @JvmStatic
        @Provides
        fun stateProducer(
            initialState: OnlineUiState,
            interactor: OnlineInteractor
        ): StateProducer<OnlineUiState, OnlineUiAction> {
            val sideEffects = InteractorActionBinder(interactor)
            return StateProducerImpl(initialState, sideEffects)
        }

        @JvmStatic
        @Provides
        fun provideRideRatingActions() = MutableSharedFlow<RideRatingAction>()

        @JvmStatic
        @Provides
        fun inRideOfferActions() = MutableSharedFlow<InRideOfferActions>()

        @JvmStatic
        @Provides
        fun composableHolders(): ComposableHolders = ComposableHolderImpl()

        @JvmStatic
        @Provides
        fun getSupportRepository(configManagerApi: ConfigManagerApi): InRideSupportManager {
            return InRideSupportManager(configManagerApi)
        }

        /**
         * Exposes NetworkEventAckHandler as the EventManager and passes it the feature toggles,
         * the MQTT config store, the ack service and both header sources.
         */
        @JvmStatic
        @Provides
        fun provideEventManager(
            featureConfigRepository: FeatureToggles,
            eventManagerRepository: MqttConfigStore,
            eventAckApiService: BalyNetworkEventAckApiService,
            headerProvider: HeaderProvider,
            networkHeaders: ApiHeaders
        ): EventManager {
            return NetworkEventAckHandler(
                featureConfigRepo = featureConfigRepository,
                eventManagerRepo = eventManagerRepository,
                ackApiService = eventAckApiService,
                headerProvider = headerProvider,
                networkHeaders = networkHeaders
            )
        }

        /**
         * This service and the one below are created by NetworkServiceBuilder.build from their
         * Java class. Their binding type is inferred from build's return type, while
         * onlineRatingApi declares its type explicitly.
         */
        @JvmStatic
        @Provides
        fun eventAckApi(networkServiceBuilder: NetworkServiceBuilder) =
            networkServiceBuilder.build(BalyNetworkEventAckApiService::class.java)

        @JvmStatic
        @Provides
        fun onlineApi(networkServiceBuilder: NetworkServiceBuilder) =
            networkServiceBuilder.build(BalyNetworkOnlineApiService::class.java)

        @JvmStatic
        @Provides
        fun onlineRatingApi(networkServiceBuilder: NetworkServiceBuilder): BalyNetworkOnlineRatingApiService {
            return networkServiceBuilder.build(BalyNetworkOnlineRatingApiService::class.java)
        }

        @JvmStatic
        @Provides
        fun postRideData() = DataStore()

        /**
         * Combines the application context, location access, the online API service, the MQTT
         * config store and the type reader into the PollingConnection implementation.
         */
        @JvmStatic
        @Provides
        fun providePollingConnection(
            applicationContext: Context,
            locationUtil: LocationUtil,
            onlineApiService: BalyNetworkOnlineApiService,
            eventManagerRepository: MqttConfigStore,
            balyTypeReader: BalyTypeReader
        ): PollingConnection {
            return PollingConnectionImpl(
                context = applicationContext,
                locationUtil = locationUtil,
                onlineApiService = onlineApiService,
                mqttRepository = eventManagerRepository,
                balyTypeReader = balyTypeReader
            )
        }

        /**
         * Bound as an unqualified String, so any unqualified String injected from this graph
         * resolves to "ride". provideDehkhoda receives it as featureTag.
         */
        @JvmStatic
        @Provides
        fun provideFeatureTag(): String {
            return "ride"
        }

        /**
         * The !! operator throws NullPointerException if interactor.resourceProvider is null. The
         * interactor needs that provider set before this resolver is requested.
         */
        @JvmStatic
        @Provides
        fun provideTextProvider(interactor: OnlineInteractor): DehkhodaTextResolver<OnlineTexts, RideDehkhodaKeys> {
            return DehkhodaTextResolver(
                interactor.resourceProvider!!,
                RideDehkhodaKeys(),
                OnlineTexts::class
            )
        }

        /**
         * Builds the provider through the container's inner Factory, passing the feature tag and
         * interactor.interactorScope as its coroutine scope.
         */
        @JvmStatic
        @Provides
        fun provideDehkhoda(
            dehkhodaContainer: DehkhodaContainer,
            featureTag: String,
            interactor: OnlineInteractor
        ): DehkhodaProvider {
            return dehkhodaContainer.Factory().create(
                featureTag = featureTag,
                scope = interactor.interactorScope
            )
        }

        /**
         * Pairs the shared ComposableHolders with the fixed key "INRIDE_CHAT_FULL_CONTAINER".
         */
        @JvmStatic
        @Provides
        fun provideContainerInfo(composableHolders: ComposableHolders): ContainerInfo {
            return ContainerInfo(composableHolders, "INRIDE_CHAT_FULL_CONTAINER")
        }
    }
}
