/*
 * Dagger module that wires the in-ride screen: the companion's static providers build the view,
 * router, text resolver, network services, the Cheetah client and the state producer from the
 * interactor and component. The abstract bindings expose one provision of
 * MutableSharedFlow<ChatAttachEvent> under two narrower types, so one side can only collect
 * chat-attach events and the other can only emit them.
 */
package app.core

import android.content.Context
import cab.snapp.cheetah_module.data.request.CheetahRequestApi
import cab.snapp.driver.ride.units.chat.di.RideChatActions
import cab.snapp.driver.ride.units.inride.dehkhoda.InRideTexts
import cab.snapp.driver.ride.units.inride.network.BalyNetworkCheetahApiService
import cab.snapp.driver.ride.units.inride.network.BalyNetworkInRideApiService
import cab.snapp.driver.ride.units.inride.network.CheetahRequestApiImpl
import cab.snapp.driver.ride.units.online.dehkhoda.RideDehkhodaKeys
import cab.snapp.eventmanager.Event
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

@Module
abstract class InRideDiModule {
    @Module
    companion object {
        @Provides
        @JvmStatic
        fun composableHolders(): ComposableHolders = ComposableHolderImpl()

        /**
         * Pairs the RideDehkhodaKeys key set with the InRideTexts class; the resolver reads
         * through the interactor's resource provider.
         */
        @Provides
        @JvmStatic
        fun provideTextProvider(
            interactor: InRideInteractor
        ) = DehkhodaTextResolver<InRideTexts, RideDehkhodaKeys>(
            resourceProvider = interactor.resourceProvider!!,
            keys = RideDehkhodaKeys(),
            texts = InRideTexts::class
        )

        @Provides
        @JvmStatic
        fun presenterContract(
            composableHolders: ComposableHolders,
            interactor: InRideInteractor
        ): InRideInteractor.Presenter {
            // The view gets the holders wrapped in a ComposableHolderWrapper plus the presenter
            // handler from the interactor's current state, so that state must already exist when
            // the presenter is requested.
            return InRideScreenView(
                navigatorContainer = ComposableHolderWrapper(composableHolders),
                presenter = interactor.state.presenterHandler
            )
        }

        /**
         * A default MutableSharedFlow has no replay and no buffer: an emit with no collector
         * returns at once and the value is lost, so collectors must subscribe before actions are
         * sent.
         */
        @Provides
        @JvmStatic
        fun chatActions(): MutableSharedFlow<RideChatActions> = MutableSharedFlow()

        @Provides
        @JvmStatic
        fun inRideNavigationAppSelectBroadcastActions(): MutableSharedFlow<NavigationAppSelectedEvent> =
            MutableSharedFlow()

        @Provides
        @JvmStatic
        fun provideChatAttachMutableSharedFlow(): MutableSharedFlow<ChatAttachEvent> =
            MutableSharedFlow()

        /**
         * The same NetworkServiceBuilder builds both this service and the in-ride service below,
         * each from its interface class.
         */
        @Provides
        @JvmStatic
        fun cheetahApi(
            networkServiceBuilder: NetworkServiceBuilder
        ): BalyNetworkCheetahApiService {
            return networkServiceBuilder.build(BalyNetworkCheetahApiService::class.java)
        }

        /**
         * Adapts the network service to the CheetahRequestApi interface that the Cheetah client
         * consumes.
         */
        @Provides
        @JvmStatic
        fun cheetahRequestApi(
            cheetahApiService: BalyNetworkCheetahApiService,
        ): CheetahRequestApi {
            return CheetahRequestApiImpl(cheetahApiService)
        }

        @Provides
        @JvmStatic
        fun cheetah(
            context: Context,
            cheetahRequestApi: CheetahRequestApi,
            eventsObservable: Flow<Event>,
            eventManagerActions: Flow<EventManagerAction>

        ): Cheetah {
            return Cheetah(context, cheetahRequestApi, eventsObservable, eventManagerActions)
        }

        @Provides
        @JvmStatic
        fun inRideApi(
            networkServiceBuilder: NetworkServiceBuilder
        ): BalyNetworkInRideApiService {
            return networkServiceBuilder.build(BalyNetworkInRideApiService::class.java)
        }

        /**
         * Both router builders are created here from the same component, while containerInfo stays
         * a Provider so its value is fetched only when the router asks for it.
         */
        @Provides
        @JvmStatic
        fun router(
            component: InRideComponent,
            interactor: InRideInteractor,
            composableHolders: ComposableHolders,
            @Named("callBuilder") callBuilder: CallBuilder<*>,
            context: Context,
            containerInfo: Provider<ContainerInfo>
        ): InRideRouter {
            return InRideRouter(
                component,
                interactor,
                composableHolders,
                ChatRouterBuilder(component),
                ComponentRouterBuilder(component),
                callBuilder,
                context,
                containerInfo
            )
        }

        @Provides
        @JvmStatic
        fun stateProducer(
            initialState: InRideUIState,
            interactor: InRideInteractor,
        ): StateProducer<InRideUIState, RideUiEvent> {
            // Seeds the producer with the injected initial state; each RideUiEvent is reduced by
            // InRideEventReducer, which holds the interactor.
            return StateProducerImpl(
                initialState,
                InRideEventReducer(interactor, 4)
            )
        }
    }


    /**
     * Both this and the next binding resolve to the MutableSharedFlow<ChatAttachEvent> provided
     * above, typed read-only here.
     */
    @Binds
    abstract fun provideChatAttachFlow(
        chatAttachEvents: MutableSharedFlow<ChatAttachEvent>
    ): SharedFlow<ChatAttachEvent>

    /**
     * Typed write-only: injecting a FlowCollector gives access to emit but not to collect.
     */
    @Binds
    abstract fun provideChatPopupAttachFlow(
        chatAttachEvents: MutableSharedFlow<ChatAttachEvent>
    ): FlowCollector<ChatAttachEvent>
}
