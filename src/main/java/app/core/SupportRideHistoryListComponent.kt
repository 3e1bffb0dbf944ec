/*
 * Wires the ride list that a subcategory opens, with no module: it builds its holders, state
 * producer, router and API service itself. It implements SupportSubmitTicketDependencies so its
 * ticket form can take this component as its parent. It doesn't delegate to its parent. It
 * forwards the subcategory, the ticket repository and the DehkhodaProvider, and replaces the
 * submit-ticket stream with its own.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory
import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey
import cab.snapp.driver.support.units.supportRideHistoryList.network.BalyNetworkSupportRideHistoryListApiService
import cab.snapp.driver.support.units.supportRideHistoryList.textResource.SupportRideHistoryListTextResource
import cab.snapp.driver.support.units.supportSubmitTicket.api.SupportSubmitTicketActions
import dagger.Lazy
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The graph of a subcategory's ride list: it takes its opener's [parent] graph and keeps the
 * stream its ticket form goes back through.
 */
class SupportRideHistoryListComponent(
    private val interactor: RideHistoryListInteractor,
    private val uiState: SupportRideHistoryListUiState,
    private val parent: SupportRideHistoryListDependencies,
) : Component2<RideHistoryListInteractor, SupportRideHistoryListDataProvider>, SupportSubmitTicketDependencies {

    /**
     * Created eagerly, unlike the lazy holders of the other support components; the view provider
     * and the router below share it.
     */
    private val composableHolders: ComposableHolders = ComposableHoldersImpl()
    /**
     * Lazy, so it is first built inside Inject. Events of type RideHistoryEvents reach the
     * interactor through InteractorActionBinder.
     */
    private val state: StateProducer<SupportRideHistoryListUiState, RideHistoryEvents> by lazy {
        StateProducerImpl(uiState, InteractorActionBinder(interactor))
    }
    private val router by lazy { RideHistoryListRouter(this, interactor, composableHolders) }
    /**
     * With no replay and no buffer, an action the ticket form emits while nothing collects is
     * dropped.
     */
    private val submitTicketActions = MutableSharedFlow<SupportSubmitTicketActions>()
    /**
     * Built from the parent's NetworkServiceBuilder only when Inject first passes it to the data
     * provider.
     */
    private val rideHistoryListApi by lazy {
        parent.networkServiceBuilder().build(BalyNetworkSupportRideHistoryListApiService::class.java)
    }

    fun router(): RideHistoryListRouter = router

    override fun selectedSubcategory(): MutableSharedFlow<SupportSubcategory> = parent.selectedSubcategory()

    override fun supportSubmitTicketActions(): MutableSharedFlow<SupportSubmitTicketActions> = submitTicketActions

    override fun ticketRepository(): TicketRepository = parent.ticketRepository()

    override fun supportDehkhodaProvider(): DehkhodaProvider = parent.supportDehkhodaProvider()

    override fun Inject(interactor: RideHistoryListInteractor) {
        interactor.dataProvider = SupportRideHistoryListDataProvider().also { Inject(it) }
        interactor.presenterProvider = Provider {
            // A new view on each get. It shares the holders and the state's presenter handler, and
            // it reads window preferences from the router only when asked.
            RideHistoryPresenter(ComposableHolderWrapper(composableHolders), state.presenterHandler, Provider<WindowPreferencesApplier> { router.windowPreferencesApplier })
        }
        interactor.dehkhoda = parent.supportDehkhodaProvider()
        interactor.textProvider = Lazy {
            // The !! throws if interactor.resourceProvider is still null when this Lazy is first
            // read.
            DehkhodaTextResolver(interactor.resourceProvider!!, SupportDehkhodaKey(), SupportRideHistoryListTextResource::class)
        }
        interactor.state = state
        // The same flow that selectedSubcategory hands the ticket form, so both see the
        // subcategory the opener picked.
        interactor.selectedSubcategory = parent.selectedSubcategory()
        interactor.supportSubmitTicketActions = submitTicketActions
        // The list's actions go back to its opener through the parent's rideActions stream.
        interactor.supportRideHistoryActions = parent.rideActions()
    }

    override fun Inject(dataProvider: SupportRideHistoryListDataProvider) {
        dataProvider.supportRideHistoryListApiService = rideHistoryListApi
    }
}
