/*
 * Dagger module that wires the rating report feature around one RatingReportInteractor. Most
 * providers read their inputs from that interactor, such as its coroutine scope, its state's
 * presenter handler and its resource provider. The state producer binds interactor actions to the
 * initial UI state. The screen view and the router both take ComposableHolders. The Dehkhoda
 * provider is keyed by the "ratingReport" tag, which is supplied here as a plain String.
 */
package app.core

import cab.snapp.driver.rating.dehkhoda.RatingReportKeys
import cab.snapp.driver.rating.units.ratingreport.network.BalyNetworkRatingReportApiService
import cab.snapp.driver.rating.units.ratingreport.textResource.RatingReportTextResource

import dagger.Module
import dagger.Provides

@Module
abstract class RatingReportModule {

    @Module
    companion object {

        @JvmStatic
        @Provides
        fun stateProducer(
            initialState: RatingReportUiState,
            interactor: RatingReportInteractor,
        ): StateProducer<RatingReportUiState, RatingReportEvent> {
            return StateProducerImpl(
                initialState,
                InteractorActionBinder(interactor),
            )
        }

        @JvmStatic
        @Provides
        fun composableHolders(): ComposableHolders {
            return ComposableHolderImpl()
        }

        @JvmStatic
        @Provides
        fun presenterContract(
            composableHolders: ComposableHolders,
            interactor: RatingReportInteractor,
        ): RatingReportInteractor.View {
            // Navigation goes through a wrapper around the holders, and presenter calls go to the
            // handler taken from the interactor's state.
            return RatingReportScreenView(
                navigatorContainer = ComposableHolderWrapper(composableHolders),
                presenterHandler = interactor.state.presenterHandler,
            )
        }

        @JvmStatic
        @Provides
        fun provideDehkhoda(
            dehkhodaContainer: DehkhodaContainer,
            featureTag: String,
            interactor: RatingReportInteractor,
        ): DehkhodaProvider {
            // Ties the Dehkhoda provider's lifetime to the interactor's coroutine scope and keys
            // it by the feature tag.
            return dehkhodaContainer.Factory().create(featureTag, interactor.interactorScope)
        }

        @JvmStatic
        @Provides
        fun provideRatingReportFeatureTag(): String = "ratingReport"

        /**
         * Requires interactor.resourceProvider to be set before this runs, because the !! throws a
         * NullPointerException when it is null.
         */
        @JvmStatic
        @Provides
        fun provideTextProvider(
            interactor: RatingReportInteractor,
        ): DehkhodaTextResolver<RatingReportTextResource, RatingReportKeys> = DehkhodaTextResolver(
            resourceProvider = interactor.resourceProvider!!,
            keys = RatingReportKeys(),
            texts = RatingReportTextResource::class,
        )

        @JvmStatic
        @Provides
        fun ratingReportApi(
            networkServiceBuilder: NetworkServiceBuilder
        ): BalyNetworkRatingReportApiService {
            // Creates the API service from its interface class through the injected network
            // service builder.
            return networkServiceBuilder.build(BalyNetworkRatingReportApiService::class.java)
        }

        @JvmStatic
        @Provides
        fun router(
            component: RatingReportComponent,
            interactor: RatingReportInteractor,
            composableHolders: ComposableHolders,
        ): RatingReportRouter {
            return RatingReportRouter(composableHolders = composableHolders,
                interactor = interactor,
                component = component
            )
        }
    }
}
