/*
 * Dagger wiring for the incentive feature that builds its presenter, router, state producer,
 * network-backed repository and text resources around one IncentiveInteractor. The presenter and
 * router both take composable holders. The presenter and state producer feed UI state and events
 * back into the interactor. The Dehkhoda provider and the text resolver depend on the interactor's
 * coroutine scope and resource provider. Those must exist before the bindings are resolved.
 */
package app.core

import cab.snapp.driver.incentive.dehkhoda.IncentiveKeys
import cab.snapp.driver.incentive.units.history.api.IncentiveHistoryActions
import cab.snapp.driver.incentive.units.incentive.dehkhoda.IncentiveTexts
import cab.snapp.driver.incentive.units.incentive.network.BalyNetworkIncentiveApiService
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.flow.MutableSharedFlow

@Module
abstract class IncentiveModule {
    @Module
    companion object {

        /**
         * This binding is unscoped, so Dagger creates a new holder for each place that requests
         * one.
         */
        @JvmStatic
        @Provides
        fun composableHolders(): ComposableHolders {
            return ComposableHolderImpl()
        }

        /**
         * The presenter wraps the holders and reuses the interactor's presenterHandler, so
         * presenter callbacks reach the interactor's UI state.
         */
        @Provides
        fun presenterContract(
            incentiveInteractor: IncentiveInteractor,
            composableHolders: ComposableHolders,
        ): IncentiveInteractor.IncentiveView {
            return IncentivePresenter(
                ComposableHolderWrapper(composableHolders),
                incentiveInteractor.uiState.presenterHandler,
            )
        }

        @JvmStatic
        @Provides
        fun router(
            component: IncentiveComponentContract,
            interactor: IncentiveInteractor,
            composableHolders: ComposableHolders,
        ): IncentiveRouter {
            return IncentiveRouter(
                component,
                interactor,
                composableHolders,
                IncentiveChildBuilder(component),
            )
        }

        /**
         * The producer starts from the injected initial state and passes UI events to the
         * interactor through InteractorActionBinder.
         */
        @JvmStatic
        @Provides
        fun stateProducer(
            initialState: IncentiveUiState,
            interactor: IncentiveInteractor,
        ): StateProducer<IncentiveUiState, IncentiveUiEvent> {
            return StateProducerImpl(initialState, InteractorActionBinder(interactor))
        }

        @JvmStatic
        @Provides
        fun incentiveApi(networkServiceBuilder: NetworkServiceBuilder): BalyNetworkIncentiveApiService {
            // The builder creates an implementation of the service interface from its class.
            return networkServiceBuilder.build(BalyNetworkIncentiveApiService::class.java)
        }

        @JvmStatic
        @Provides
        fun getIncentiveRepository(
            incentiveApiService: BalyNetworkIncentiveApiService,
        ): IncentiveRepository {
            return IncentiveRepository(
                incentiveApiService = incentiveApiService
            )
        }

        @JvmStatic
        @Provides
        fun provideDehkhodaFeatureTag(): String = "incentive"

        @JvmStatic
        @Provides
        fun provideDehkhoda(
            dehkhodaContainer: DehkhodaContainer,
            featureTag: String,
            interactor: IncentiveInteractor,
        ): DehkhodaProvider =
            dehkhodaContainer.Factory().create(
                featureTag,
                interactor.interactorScope,
            )

        @JvmStatic
        @Provides
        fun provideTextProvider(
            interactor: IncentiveInteractor,
        ): DehkhodaTextResolver<IncentiveTexts, IncentiveKeys> =
            DehkhodaTextResolver(
                resourceProvider = interactor.resourceProvider!!,
                IncentiveKeys(),
                IncentiveTexts::class
            )

        @JvmStatic
        @Provides
        fun getIncentiveHistoryActions(): MutableSharedFlow<IncentiveHistoryActions> = MutableSharedFlow()
    }
}
