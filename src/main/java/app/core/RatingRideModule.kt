/*
 * Supplies Dagger with the dependencies of the ride-rating screen: a presenter contract, a state
 * producer, a router, a text resolver, a feature-scoped container and the rating API service. Most
 * providers draw on the RatingInteractor, so its state, scope and resource provider must be ready
 * when the graph resolves them. The injected ComposableHolders value goes to both the presenter
 * contract and the router.
 */
package app.core

import cab.snapp.driver.ride.rating.dehkhoda.RatingRideKey
import cab.snapp.driver.ride.rating.units.rating.network.BalyNetworkRatingApiService
import cab.snapp.driver.ride.rating.units.rating.textResource.RideRatingTextResource
import cab.snapp.driver.ride.rating.units.rating.ui.RatingUiState
import dagger.Module
import dagger.Provides

@Module
class RatingRideModule {
    @Module
    companion object {
        @Provides
        fun provideFeatureTag(): String = "ratingRide"

        /**
         * The presenter handler is taken from the interactor's state, so view events flow back
         * into that interactor.
         */
        @Provides
        @JvmStatic
        fun presenterContract(
            composableHolders: ComposableHolders,
            interactor: RatingInteractor,
        ): RatingInteractor.RatingView =
            RatingPresenterContract(
                composableContract = ComposableContract(composableHolders),
                presenterHandler = interactor.state.presenterHandler,
            )

        @Provides
        @JvmStatic
        fun stateProducer(
            initialState: RatingUiState,
            interactor: RatingInteractor,
        ): StateProducer<RatingUiState, UpdateReason> {
            // actionBinders is a lambda, so interactor.asBinder() runs only when the producer
            // calls it, not at provision time.
            return StateProducerImpl(
                initialState = initialState,
                actionBinders = { interactor.asBinder() },
            )
        }

        @Provides
        @JvmStatic
        fun router(
            component: RatingComponent,
            interactor: RatingInteractor,
            composableHolders: ComposableHolders,
        ) = RatingRouter(
            component = component,
            interactor = interactor,
            composableHolders = composableHolders,
        )

        @Provides
        @JvmStatic
        fun composableHolders(): ComposableHolders = ComposableHolderImpl()

        /**
         * The container is created under the injected String tag and bound to the interactor's
         * scope.
         */
        @Provides
        fun provideRatingRideDehkhoda(
            dehkhodaContainer: DehkhodaContainer,
            featureTag: String,
            interactor: RatingInteractor,
        ) = dehkhodaContainer.create(
            featureTag = featureTag,
            scope = interactor.interactorScope,
        )

        @Provides
        @JvmStatic
        fun provideTextProvider(
            interactor: RatingInteractor,
        ): DehkhodaTextResolver<RideRatingTextResource, RatingRideKey> {
            // The !! throws NullPointerException when the interactor's resourceProvider is null,
            // so resolution fails instead of producing a resolver.
            return DehkhodaTextResolver(
                resourceProvider = interactor.resourceProvider!!,
                RatingRideKey(),
                RideRatingTextResource::class,
            )
        }

        @Provides
        @JvmStatic
        fun ratingApi(networkServiceBuilder: NetworkServiceBuilder): BalyNetworkRatingApiService = networkServiceBuilder.build(BalyNetworkRatingApiService::class.java)
    }
}
