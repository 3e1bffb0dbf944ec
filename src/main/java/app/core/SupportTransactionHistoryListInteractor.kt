/*
 * Runs the transaction-history support screen by turning UI events from the injected state
 * producer into navigation and UI-state updates. It builds a paged transaction list through a
 * ComposePager whose callbacks write into that same state. Choosing a transaction stores it
 * through the data provider and attaches the submit-ticket unit. That unit's NAVIGATION_BACK
 * action detaches it again. Localized texts received by the screen are copied into the UI state.
 */
package app.core

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.paging.PagingData
import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory
import cab.snapp.driver.models.dataAccessLayer.entities.Transaction
import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey
import cab.snapp.driver.support.units.supportSubmitTicket.api.SupportSubmitTicketActions
import cab.snapp.driver.support.units.supportTransactionHistoryList.api.SupportTransactionHistoryListActions
import cab.snapp.driver.support.units.supportTransactionHistoryList.textResource.SupportTransactionListTextResource
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class SupportTransactionHistoryListInteractor :
    UnitPresenterBase<SupportTransactionHistoryListInteractor, TransactionHistoryListRouter, SupportTransactionHistoryListInteractor.View,
        SupportTransactionHistoryListDataProvider, SupportTransactionListTextResource, SupportDehkhodaKey>() {

    override val savedInstanceTag: String
        get() = "SupportTransactionHistoryList_TAG"

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<SupportTransactionListTextResource, SupportDehkhodaKey>>

    /**
     * Single holder of the UI state; the events it emits are handled in onAttach and every update
     * here goes through it.
     */
    @Inject
    lateinit var state: StateProducer<SupportTransactionListUiState, TransactionEvents>

    @Inject
    lateinit var supportSubmitTicketActions: MutableSharedFlow<SupportSubmitTicketActions>

    /**
     * Back navigation from this screen is emitted here for whoever collects it.
     */
    @Inject
    lateinit var supportTransactionHistoryListActions: MutableSharedFlow<SupportTransactionHistoryListActions>

    @Inject
    lateinit var selectedSubcategory: MutableSharedFlow<SupportSubcategory>

    /**
     * Set only by initComposePager; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var composePager: ComposePager<Transaction>
    override val savedInstanceState: Bundle? = null

    @SuppressLint("CheckResult")
    override fun onAttach(bundle: Bundle?) {
        super.onAttach(bundle)
        // backButtonClick is a suspend function, so this handler lambda must run in a coroutine.
        state.collectEvents { event ->
            when (event) {
                is TransactionEvents.BackButtonClicked -> backButtonClick()
                is TransactionEvents.TransactionItemClicked -> transactionItemClicked(event.transaction)
                is TransactionEvents.ErrorToastDismissed -> dismissErrorToast()
            }
        }

        // Pairs with the attach in transactionItemClicked: the child reports back through this
        // flow and is detached on NAVIGATION_BACK, while other actions are ignored.
        interactorScope.launch {
            supportSubmitTicketActions.collect {
                when (it) {
                    SupportSubmitTicketActions.NAVIGATION_BACK -> {
                        router.detachSupportSubmitTicket()
                    }
                }
            }
        }
    }

    override fun onAttachPresenter() {
        super.onAttachPresenter()

        (presenter as? TransactionHistoryListPresenter)?.transactionListFlow =
            PagingDataFlowFactory.getPagingDataFlow(::initComposePager, interactorScope)
    }

    override fun onDehkhodaTextNotify(texts: SupportTransactionListTextResource) {
        super.onDehkhodaTextNotify(texts)
        // Only the texts field is replaced, so list, error and paging flags keep their values.
        state.update { it.copy(texts = texts) }
    }

    private suspend fun backButtonClick() {
        supportTransactionHistoryListActions.emit(SupportTransactionHistoryListActions.NAVIGATION_BACK)
    }

    private fun dismissErrorToast() {
        state.update { it.copy(error = null) }
    }

    /**
     * Remembers the chosen transaction and opens the submit ticket unit for it.
     */
    private fun transactionItemClicked(transaction: Transaction) {
        // The selection is stored in a coroutine on interactorScope, and the attach call below
        // runs without waiting for it.
        interactorScope.launch {
            dataProvider.setSelectedTransaction(transaction)
        }
        router.attachSupportSubmitTicket()
    }

    /**
     * Initializes a [ComposePager] to paginate and show a list of Transaction.
     *
     * @return Initialized [ComposePager]
     */
    fun initComposePager(): ComposePager<Transaction> {
        // Each callback only writes into state, so the presenter sees pagination results, errors
        // and end-of-data through the same UI state.
        composePager = ComposePager(
            paginationItemsCount = 1,
            setListAvailability = { isReachedEndOfData ->
                presenterScope.launch {
                    // The end-of-data flag is written from a coroutine on presenterScope rather
                    // than directly in the callback.
                    state.update { it.copy(isReachedEndOfData = isReachedEndOfData) }
                }
            },
            paginationCallback = dataProvider::getTransactions,
            makeToast = { throwable ->
                state.update { it.copy(error = throwable) }
            },
            dismissErrorCallback = {
                dismissErrorToast()
            },
            addingNewSetOfListCallback = { list, hasNextPage ->
                state.update {
                    it.copy(transactions = list, page = hasNextPage)
                }
            }
        )
        return composePager
    }

    /**
     * View interface of this unit, exposing the paged transaction list.
     */
    interface View : BaseView {
        fun getTransactionListFlow(): Flow<PagingData<Transaction>>
    }
}
