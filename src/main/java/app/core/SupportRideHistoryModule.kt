/*
 * Dagger module whose companion object holds static provider methods for the support ride history
 * unit. The router is built from the component, the interactor and the composable holders. The
 * window preferences applier is then read from that router. The presenter receives the applier
 * through a Provider, so it is fetched only when the presenter asks for it. Several
 * MutableSharedFlow channels are also created here.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey
import cab.snapp.driver.support.units.supportRideDetails.api.SupportRideDetailsActions
import cab.snapp.driver.support.units.supportRideHistory.network.BalyNetworkSupportRideHistoryApiService
import cab.snapp.driver.support.units.supportRideHistory.textResource.SupportRideHistoryTextResource
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow

@Module
abstract class SupportRideHistoryModule {

    @Module
    companion object {

        @Provides
        @JvmStatic
        fun supportRideHistoryApi(networkServiceBuilder: NetworkServiceBuilder): BalyNetworkSupportRideHistoryApiService = networkServiceBuilder
            .build(BalyNetworkSupportRideHistoryApiService::class.java)

        /**
         * The !! throws a NullPointerException if the interactor's resourceProvider is still null
         * when this provider runs.
         */
        @Provides
        @JvmStatic
        fun provideTextProvider(
            interactor: SupportRideHistoryInteractor,
        ): DehkhodaTextResolver<SupportRideHistoryTextResource, SupportDehkhodaKey> = DehkhodaTextResolver(
            interactor.resourceProvider!!,
            SupportDehkhodaKey(),
            SupportRideHistoryTextResource::class,
        )

        @Provides
        @JvmStatic
        fun windowPreferencesApplier(
            supportRideHistoryRouter: SupportRideHistoryRouter
        ): WindowPreferencesApplier = supportRideHistoryRouter.windowPreferencesApplier

        /**
         * The router also gets a RideHistoryDetailsBuilder made from the same component.
         */
        @Provides
        @JvmStatic
        fun router(
            component: SupportRideHistoryComponent,
            interactor: SupportRideHistoryInteractor,
            composableHolders: ComposableHolders,
        ): SupportRideHistoryRouter {
            return SupportRideHistoryRouter(
                component,
                interactor,
                composableHolders,
                RideHistoryDetailsBuilder(component),
            )
        }

        /**
         * No replay or buffer, so actions emitted while nothing collects are dropped.
         */
        @Provides
        @JvmStatic
        fun rideDetailsActions(): MutableSharedFlow<SupportRideDetailsActions> = MutableSharedFlow()

        /**
         * The state producer starts from the injected initial state and has its events bound to
         * the interactor.
         */
        @Provides
        @JvmStatic
        fun stateProducer(
            initialState: SupportRideHistoryUiState,
            interactor: SupportRideHistoryInteractor,
        ): StateProducer<SupportRideHistoryUiState, RideHistoryEvent2> = StateProducerImpl(
            initialState,
            InteractorActionBinder(interactor, 1),
        )

        @Provides
        @JvmStatic
        fun composableHolders(): ComposableHolders = ComposableHolderImpl()

        /**
         * Each paging error is paired with a Boolean flag. With no replay, errors emitted while
         * nothing collects are lost.
         */
        @Provides
        @JvmStatic
        fun providePagingError(): MutableSharedFlow<Pair<Throwable, Boolean>> = MutableSharedFlow()

        /**
         * replay = 1 keeps the latest ride history info, so a collector that starts after an emit
         * still receives it.
         */
        @Provides
        @JvmStatic
        fun rideHistoryInfo(): MutableSharedFlow<RideHistoryInfo> = MutableSharedFlow(replay = 1)

        /**
         * The presenter gets the composable holders wrapped in a ComposableHolderWrapper and the
         * handler taken from the interactor's state.
         */
        @Provides
        @JvmStatic
        fun presenterContract(
            composableHolders: ComposableHolders,
            interactor: SupportRideHistoryInteractor,
            windowPreferencesApplier: Provider<WindowPreferencesApplier>,
        ): RideHistoryInteractor2.SupportRideHistoryPresenterContract = SupportRideHistoryPresenter(
            ComposableHolderWrapper(composableHolders),
            interactor.state.presenterHandler,
            windowPreferencesApplier,
        )
    }
}
