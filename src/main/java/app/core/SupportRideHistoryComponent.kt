/*
 * Wires the support ride history unit. It delegates to the parent graph but replaces the
 * ride-details action stream and the ride stream with fresh ones from SupportRideHistoryModule.
 * Inject fills the interactor's fields. The holders, state producer, router and API service are
 * all lazy, so creating the component builds none of them.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.support.units.supportRideDetails.api.SupportRideDetailsActions
import dagger.Lazy
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The graph of the support ride history (SupportRideHistoryModule's bindings): it takes the
 * support unit's [parent] graph and keeps the ride picked and the stream its ride details go back
 * through.
 */
class SupportRideHistoryComponent(
    private val interactor: RideHistoryInteractor2,
    private val uiState: SupportRideHistoryUiState,
    private val parent: SupportParentComponent,
) : Component2<RideHistoryInteractor2, SupportRideHistoryDataProvider>, SupportParentComponent by parent {

    /**
     * Lazy and kept, so the view provider and the router share one holder instance.
     */
    private val composableHolders: ComposableHolders by lazy { SupportRideHistoryModule.composableHolders() }
    private val state by lazy { SupportRideHistoryModule.stateProducer(uiState, interactor) }
    private val router by lazy { SupportRideHistoryModule.router(this, interactor, composableHolders) }
    /**
     * A ride-details component built with this graph as its parent reads these two streams through
     * delegation. A picked ride and the details' actions therefore stay between this unit and the
     * details it opens.
     */
    private val rideDetailsActions = SupportRideHistoryModule.rideDetailsActions()
    private val rideHistoryInfo = SupportRideHistoryModule.rideHistoryInfo()
    /**
     * Created the first time Inject hands it to the data provider, through
     * parent.networkServiceBuilder.
     */
    private val rideHistoryApi by lazy { SupportRideHistoryModule.supportRideHistoryApi(parent.networkServiceBuilder()) }

    fun router(): SupportRideHistoryRouter = router

    override fun rideDetailsActions(): MutableSharedFlow<SupportRideDetailsActions> = rideDetailsActions

    override fun rideHistoryInfo(): MutableSharedFlow<RideHistoryInfo> = rideHistoryInfo

    override fun Inject(interactor: RideHistoryInteractor2) {
        interactor.dataProvider = SupportRideHistoryDataProvider().also { Inject(it) }
        interactor.presenterProvider = Provider {
            // The window preferences go in as a Provider that reads
            // router.windowPreferencesApplier, so the router is resolved only when the view asks
            // for them.
            SupportRideHistoryModule.presenterContract(composableHolders, interactor, Provider<WindowPreferencesApplier> { router.windowPreferencesApplier })
        }
        interactor.rideDetailsActions = rideDetailsActions
        interactor.rideHistoryInfo = rideHistoryInfo
        interactor.state = state
        // Lazy, so the resolver is created from the interactor only on first get.
        interactor.textProvider = Lazy { SupportRideHistoryModule.provideTextProvider(interactor) }
        // The ticket repository, menu-style ride actions and DehkhodaProvider are the parent's own
        // and are shared with it.
        interactor.ticketRepository = parent.ticketRepository()
        interactor.rideHistoryActions = parent.rideHistoryActions()
        interactor.dehkhoda = parent.supportDehkhodaProvider()
    }

    override fun Inject(dataProvider: SupportRideHistoryDataProvider) {
        dataProvider.supportRideHistoryApiService = rideHistoryApi
    }
}
