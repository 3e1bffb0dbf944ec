/*
 * Supplies the Dagger bindings for the ride history unit. The router and the compose view each
 * take a ComposableHolders, which composableHolders() builds as a new ComposableHoldersImpl. The
 * state producer binds the interactor's actions to the initial UI state. The module also provides
 * new relays for ride info, ride detail actions and paging errors, the network API, a text
 * resolver, and a Dehkhoda provider tied to the interactor's scope under the feature tag.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.ridehistory.dehkhoda.RideHistoryKeys
import cab.snapp.driver.ridehistory.units.rideDetails.api.RideDetailsActions
import cab.snapp.driver.ridehistory.units.rideHistory.dehkhoda.RideHistoryTexts
import cab.snapp.driver.ridehistory.units.rideHistory.network.BalyNetworkRideHistoryApiService
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import dagger.Module
import dagger.Provides

@Module
abstract class RideHistoryModule {

    @Module
    companion object {

        @JvmStatic
        @Provides
        fun router(
                component: RideHistorySubcomponent,
                interactor: RideHistoryInteractor,
                composableHolders: ComposableHolders
        ): RideHistoryRouter {
            // The navigator is built on the same subcomponent that is passed to the router.
            return RideHistoryRouter(component, interactor, RideHistoryNavigator(component), composableHolders)
        }

        @JvmStatic
        @Provides
        fun presenterContract(
                composableHolders: ComposableHolders,
                interactor: RideHistoryInteractor
        ): RideHistoryInteractor.RideHistoryView {
            // The view wraps the holders and forwards UI events through the interactor state's
            // presenterHandler.
            return RideHistoryComposeView(
                    ComposableHolderWrapper(composableHolders),
                    interactor.state.presenterHandler
            )
        }

        @JvmStatic
        @Provides
        fun stateProducer(
                initialState: RideHistoryUiState,
                interactor: RideHistoryInteractor
        ): StateProducer<RideHistoryUiState, RideHistoryEvent> {
            return StateProducerImpl(
                    initialState,
                    InteractorActionBinder(interactor)
            )
        }

        @JvmStatic
        @Provides
        fun composableHolders(): ComposableHolders {
            return ComposableHoldersImpl()
        }

        @JvmStatic
        @Provides
        fun rideHistoryInfo(): BehaviorRelay<RideHistoryInfo> {
            // A BehaviorRelay created without a seed starts empty, then replays the latest
            // RideHistoryInfo to each new subscriber.
            return BehaviorRelay.create()
        }

        @JvmStatic
        @Provides
        fun provideTextProvider(interactor: RideHistoryInteractor): DehkhodaTextResolver<RideHistoryTexts, RideHistoryKeys> {
            // The !! on resourceProvider throws NullPointerException during injection if the
            // interactor has none.
            return DehkhodaTextResolver(
                    resourceProvider = interactor.resourceProvider!!,
                    keys = RideHistoryKeys(),
                    RideHistoryTexts::class
            )
        }

        @JvmStatic
        @Provides
        fun rideDetailsActions(): PublishRelay<RideDetailsActions> {
            // A PublishRelay keeps no value, so subscribers see only actions emitted after they
            // subscribe.
            return PublishRelay.create()
        }

        @JvmStatic
        @Provides
        fun rideHistoryApi(networkServiceBuilder: NetworkServiceBuilder): BalyNetworkRideHistoryApiService {
            // Asks the builder for an implementation of the service interface, identified by its
            // Java class.
            return networkServiceBuilder.build(BalyNetworkRideHistoryApiService::class.java)
        }

        @JvmStatic
        @Provides
        fun providePagingErrorRelay(): PublishRelay<Pair<Throwable, Boolean>> {
            // Paging errors travel as a Throwable paired with a Boolean and, as with other
            // PublishRelays, nothing is replayed.
            return PublishRelay.create()
        }

        @JvmStatic
        @Provides
        fun provideFeatureTag(): String {
            // provideDehkhoda receives this value as its featureTag.
            return "rideHistory"
        }

        @JvmStatic
        @Provides
        fun provideDehkhoda(
                dehkhodaContainer: DehkhodaContainer,
                featureTag: String,
                interactor: RideHistoryInteractor
        ): DehkhodaProvider {
            // Each call creates a new Factory from the container and builds the provider on the
            // interactor's interactorScope.
            return dehkhodaContainer.Factory().create(
                    featureTag = featureTag,
                    scope = interactor.interactorScope
            )
        }
    }
}
