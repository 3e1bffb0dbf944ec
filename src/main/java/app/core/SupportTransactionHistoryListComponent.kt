/*
 * Wires the transaction list's interactor and acts as SupportSubmitTicketDependencies for the
 * ticket form it opens. It passes the selected subcategory, ticket store and text source straight
 * through from its own parent. It keeps the form's back stream itself and injects that stream into
 * the interactor, so the list hears what the form reports. The list's own actions go to the
 * parent's transactionActions.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory
import cab.snapp.driver.support.units.supportSubmitTicket.api.SupportSubmitTicketActions
import dagger.Lazy
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The graph of a subcategory's transaction list: it takes its opener's [parent] graph and keeps
 * the stream its ticket form goes back through.
 */
class SupportTransactionHistoryListComponent(
    private val interactor: SupportTransactionHistoryListInteractor,
    private val uiState: SupportTransactionListUiState,
    private val parent: SupportDependencies2,
) : Component2<SupportTransactionHistoryListInteractor, SupportTransactionHistoryListDataProvider>, SupportSubmitTicketDependencies {

    /**
     * The holders, state and router are built directly rather than through a module.
     */
    private val composableHolders: ComposableHolders = ComposableHoldersImpl()
    /**
     * Lazy, so the producer is created when Inject first reads state.
     */
    private val state: StateProducer<SupportTransactionListUiState, TransactionEvents> by lazy {
        StateProducerImpl(uiState, InteractorActionBinder(interactor))
    }
    private val router by lazy { TransactionHistoryListRouter(this, interactor, composableHolders) }
    /**
     * With no replay and no buffer, an action emitted while nobody collects is dropped, and emit
     * suspends until the current collectors take it.
     */
    private val submitTicketActions = MutableSharedFlow<SupportSubmitTicketActions>()

    fun router(): TransactionHistoryListRouter = router

    /**
     * The form gets the same flow the list was opened with, so it sees the subcategory the list is
     * about.
     */
    override fun selectedSubcategory(): MutableSharedFlow<SupportSubcategory> = parent.selectedSubcategory()

    override fun supportSubmitTicketActions(): MutableSharedFlow<SupportSubmitTicketActions> = submitTicketActions

    override fun ticketRepository(): TicketRepository = parent.ticketRepository()

    override fun supportDehkhodaProvider(): DehkhodaProvider = parent.supportDehkhodaProvider()

    override fun Inject(interactor: SupportTransactionHistoryListInteractor) {
        interactor.dataProvider = SupportTransactionHistoryListDataProvider().also { Inject(it) }
        interactor.presenterProvider = Provider {
            // The applier Provider defers building the router until the presenter asks for it.
            TransactionHistoryListPresenter(ComposableHolderWrapper(composableHolders), state.presenterHandler, Provider<WindowPreferencesApplier> { router.windowPreferencesApplier })
        }
        interactor.dehkhoda = parent.supportDehkhodaProvider()
        interactor.textProvider = Lazy { SupportTransactionTextModule.provideTextProvider(interactor) }
        interactor.state = state
        interactor.supportSubmitTicketActions = submitTicketActions
        interactor.supportTransactionHistoryListActions = parent.transactionActions()
        interactor.selectedSubcategory = parent.selectedSubcategory()
    }

    override fun Inject(dataProvider: SupportTransactionHistoryListDataProvider) {
        // The API comes from the parent's network builder, and the data provider reads the
        // selected subcategory from the shared flow.
        dataProvider.supportTransactionHistoryListApiService =
            SupportTransactionHistoryListApiModule.supportTransactionHistoryListApi(parent.networkServiceBuilder())
        dataProvider.selectedSubcategory = parent.selectedSubcategory()
    }
}
