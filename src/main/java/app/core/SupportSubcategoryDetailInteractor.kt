/*
 * Drives the support subcategory detail screen. onAttach collects the selected subcategory to load
 * its detail into state, registers a handler for UI events, fixes what the ticketing button opens,
 * and starts collectors on the child units' action flows. UI events become navigation, a dial,
 * toast dismissal, feedback requests or the attaching of a child unit. Network results and text
 * updates are written into state through update calls. Once the ticketing button attaches a child,
 * a collector on ticketRepository waits for a sent ticket, then detaches that child and opens the
 * chat.
 */
package app.core

import android.annotation.SuppressLint
import android.os.Bundle

import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory
import cab.snapp.driver.network.models.DataLayerError
import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey
import cab.snapp.driver.support.units.supportRideHistoryList.api.SupportRideHistoryListActions
import cab.snapp.driver.support.units.supportSubcategoryDetail.api.SupportSubcategoryDetailActions
import cab.snapp.driver.support.units.supportSubcategoryDetail.textResource.SupportSubcategoryDetailTextResource
import cab.snapp.driver.support.units.supportSubmitTicket.api.SupportSubmitTicketActions
import cab.snapp.driver.support.units.supportTicketChat.api.SupportTicketingChatActions
import cab.snapp.driver.support.units.supportTransactionHistoryList.api.SupportTransactionHistoryListActions

import dagger.Lazy

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class SupportSubcategoryDetailInteractor :
    SupportSubcategoryDetailBase<SupportSubcategoryDetailInteractor, SupportSubcategoryDetailRouter, SupportSubcategoryDetailInteractor.CustomView, SupportSubcategoryDetailView, SupportSubcategoryDetailTextResource, SupportDehkhodaKey>() {

    override val savedInstanceTag = "SupportSubcategoryDetail_TAG"
    override val savedInstanceState: Bundle? = null

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<SupportSubcategoryDetailTextResource, SupportDehkhodaKey>>

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    /**
     * Collected by observeStates for loading; its lastValue() is also read for feedback and for
     * choosing the button route.
     */
    @Inject
    lateinit var selectedSubcategory: MutableSharedFlow<SupportSubcategory>

    /**
     * Receives every UI change through update and delivers SupportTicketStateData events to the
     * handler registered in onAttach.
     */
    @Inject
    lateinit var state: StateProducer<SupportSubcategoryDetailUiState, SupportTicketStateData>

    /**
     * This unit's outgoing actions; NAVIGATE_BACK is emitted here both from the back button and
     * from system back without a child.
     */
    @Inject
    lateinit var supportSubcategoryActions: MutableSharedFlow<SupportSubcategoryDetailActions>

    /**
     * The child units' action flows from here down are collected by coroutines launched in
     * onAttach.
     */
    @Inject
    lateinit var supportSubmitTicketActions: MutableSharedFlow<SupportSubmitTicketActions>

    @Inject
    lateinit var supportRideHistoryListActions: MutableSharedFlow<SupportRideHistoryListActions>

    @Inject
    lateinit var supportTicketingChatActions: MutableSharedFlow<SupportTicketingChatActions>

    @Inject
    lateinit var supportTransactionHistoryListActions: MutableSharedFlow<SupportTransactionHistoryListActions>

    /**
     * Its ticketEntity supplies the call-center number and the sent-ticket signal that opens the
     * chat.
     */
    @Inject
    lateinit var ticketRepository: TicketRepository

    // Decides which unit the ticketing button opens
    var onClickFunctionality = 0

    /**
     * Collector started by handleTicketSubmission, kept so that a later click cancels it before
     * starting another.
     */
    private var ticketSubmissionJob: Job? = null

    interface CustomView : BaseView

    /** The view contract under the name the detail's compose view implements. */
    interface View2 : CustomView

    /** Shows the detail of each subcategory published for this screen. */
    private suspend fun observeStates() {
        // collect handles one item at a time, so a slow detail request holds back the next
        // selection; it runs until presenterScope ends.
        selectedSubcategory.collect { getSubcategoryDetailsData(it) }
    }

    /** What the driver does on the detail. */
    private fun supportSubcategoryEventsObserver(): suspend (SupportTicketStateData) -> Unit = { event ->
        when (event) {
            // The back handler suspends inline, while the thumbs handlers launch their own
            // coroutines, so those events return at once.
            SupportTicketStateData.BackClicked -> backButtonClicks()
            SupportTicketStateData.CallSupportClicked -> callSupportClick()
            SupportTicketStateData.DismissToast -> dismissToast()
            SupportTicketStateData.ThumbsUpClicked -> thumbsUpClick()
            SupportTicketStateData.ThumbsDownClicked -> thumbsDownClick()
            SupportTicketStateData.TicketingClicked -> ticketingClick()
        }
    }

    /** Back from the ticket form closes it. */
    private suspend fun actionSubcategoryDetailCollector() = SubcategoryDetailActionsCollector(this)()

    /** Back from the ride list closes it; the ride picked there is what the ticket is about. */
    private suspend fun actionSupportRideHistoryListCollector() = SupportRideHistoryActionsCollector(this).collectActions()

    /** Back from the ticket chat closes it. */
    private suspend fun supportSubcategoryState() = SupportSubcategoryDetailInitActionsLambda(this)

    /** Back from the transaction list closes it. */
    private suspend fun subcategoryDetailInit() {
        supportTransactionHistoryListActions.collect {
            // Other transaction-list actions are ignored here.
            if (it == SupportTransactionHistoryListActions.NAVIGATION_BACK) router.detachSupportTransactionHistoryList()
        }
    }

    /** Sends the driver's feedback on the answer ([userResponse] 1 useful, 2 not) and shows it as chosen. */
    private suspend fun sendUserResponse(userResponse: Int) {
        // Without a current subcategory id, no request is sent and the thumbs keep their state.
        val subcategoryId = selectedSubcategory.lastValue()?.id ?: return
        // Only 1 is sent as positive. For example, 2 sends (id, false), and on success it sets
        // thumbs-down true and thumbs-up false. Failures other than DataLayerError leave state
        // unchanged.
        runCatching { dataProvider.sendFeedback(subcategoryId, userResponse == 1) }
            .onSuccess { state.update { it.copy(isThumbsUpSelected = userResponse == 1, isThumbsDownSelected = userResponse == 2) } }
            .onFailure { error -> (error as? DataLayerError)?.let { state.update { it.copy(error = error) } } }
    }

    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // Detail loading runs in presenterScope; the child-action collectors below use
        // interactorScope.
        presenterScope.launch { observeStates() }
        state.collectEvents(supportSubcategoryEventsObserver())
        // A non-null relationValue wins over relation: relation 1 with a relationValue still
        // routes to ticketing. With no subcategory yet, it routes to ticketing. This is computed
        // once per attach, so later selections do not change it.
        onClickFunctionality = when {
            selectedSubcategory.lastValue()?.relationValue != null -> ROUTE_TO_TICKETING_UNIT_ON_CLICK
            selectedSubcategory.lastValue()?.relation == 1 -> ROUTE_TO_RIDES_UNIT_ON_CLICK
            selectedSubcategory.lastValue()?.relation == 2 -> ROUTE_TO_TRANSACTIONS_UNIT_ON_CLICK
            else -> ROUTE_TO_TICKETING_UNIT_ON_CLICK
        }
        // Each of these collectors suspends for the life of interactorScope, so each needs its own
        // launch.
        interactorScope.launch { actionSubcategoryDetailCollector() }
        interactorScope.launch { actionSupportRideHistoryListCollector() }
        interactorScope.launch { supportSubcategoryState() }
        interactorScope.launch { subcategoryDetailInit() }
    }

    override fun onBackPressed(): Boolean {
        // When a child is attached, the base class handles back. Otherwise the event is consumed
        // and NAVIGATE_BACK is emitted asynchronously, because emit suspends.
        return if (router.hasChild()) {
            super.onBackPressed()
        } else {
            interactorScope.launch {
                supportSubcategoryActions.emit(SupportSubcategoryDetailActions.NAVIGATE_BACK)
            }
            true
        }
    }

    private suspend fun backButtonClicks() {
        supportSubcategoryActions.emit(SupportSubcategoryDetailActions.NAVIGATE_BACK)
    }

    private fun callSupportClick() {
        // Does nothing when there is no ticket entity yet or it has no call-center number.
        ticketRepository.ticketEntity.lastValue()?.callCenterNumber?.let {
            router.openDial(it)
        }
    }

    private fun dismissToast() {
        state.update { it.copy(toastMessage = null) }
    }

    private suspend fun getSubcategoryDetailsData(subcategory: SupportSubcategory?) {
        // A null subcategory or id skips the request entirely.
        val subcategoryId = subcategory?.id ?: return
        runCatching {
            dataProvider.getSubcategoryDetail(subcategoryId)
        }.onSuccess { response ->
            response.subCat?.let { subCat ->
                state.update { it.copy(subcategory = subCat) }
                // Type 4 shows no thumbs state. A null userResponse leaves the thumbs untouched,
                // and any value other than 1 or 2 clears both.
                if (subCat.type != 4) {
                    subCat.userResponse?.let { userResponse ->
                        when (userResponse) {
                            1 -> state.update { it.copy(isThumbsUpSelected = true, isThumbsDownSelected = false) }
                            2 -> state.update { it.copy(isThumbsUpSelected = false, isThumbsDownSelected = true) }
                            else -> state.update { it.copy(isThumbsUpSelected = false, isThumbsDownSelected = false) }
                        }
                    }
                }
            }
        }.onFailure { error ->
            (error as? DataLayerError)?.let { dataLayerError ->
                state.update { it.copy(error = dataLayerError) }
            }
            // hasError is set for every failure, while error is filled only for a DataLayerError.
            state.update { it.copy(hasError = true) }
        }
    }

    private fun thumbsDownClick() {
        presenterScope.launch { sendUserResponse(2) }
    }

    private fun thumbsUpClick() {
        presenterScope.launch { sendUserResponse(1) }
    }

    private fun ticketingClick() {
        // The initial value 0 matches no branch, so a click before onAttach opens nothing.
        when (onClickFunctionality) {
            ROUTE_TO_RIDES_UNIT_ON_CLICK -> {
                router.attachSupportRideHistoryList()
                // The detach passed here undoes the attach just above, so the chat replaces the
                // list once a ticket is sent.
                handleTicketSubmission({ router.detachSupportRideHistoryList() }, router, ticketRepository)
            }
            ROUTE_TO_TRANSACTIONS_UNIT_ON_CLICK -> {
                router.attachSupportTransactionHistoryList()
                handleTicketSubmission({ router.detachSupportTransactionHistoryList() }, router, ticketRepository)
            }
            ROUTE_TO_TICKETING_UNIT_ON_CLICK -> {
                router.attachSupportSubmitTicket()
                handleTicketSubmission({ router.detachSupportSubmitTicket() }, router, ticketRepository)
            }
        }
    }

    /** Runs [onTicketSubmitted] and opens the chat once a ticket has been created. */
    fun handleTicketSubmission(onTicketSubmitted: () -> Unit, router: SupportSubcategoryDetailRouter, ticketRepository: TicketRepository) {
        // Each call replaces the previous collector, and every ticketEntity emission detaches the list
        // and attaches the chat again.
        ticketSubmissionJob?.cancel()
        // Lives in presenterScope until the next click cancels it or the scope ends. The filter
        // lets through only entities whose ticket is sent.
        ticketSubmissionJob = presenterScope.launch {
            ticketRepository.ticketEntity.filter { it.isTicketSent }.collect {
                onTicketSubmitted()
                // The chat is attached only after onTicketSubmitted has detached the child.
                router.attachSupportTicketingChat()
            }
        }
    }

    override fun onDehkhodaTextNotify(texts: SupportSubcategoryDetailTextResource) {
        super.onDehkhodaTextNotify(texts)
        // The texts go to the base class first, then are folded into the UI state by reduce.
        state.update { reduce(texts) }
    }

    /**
     * The values stored in onClickFunctionality. 1 and 2 equal the relation codes, but onAttach
     * maps them through its when rather than copying the number.
     */
    companion object {
        //region Keys
        const val ROUTE_TO_RIDES_UNIT_ON_CLICK = 1
        const val ROUTE_TO_TRANSACTIONS_UNIT_ON_CLICK = 2
        const val ROUTE_TO_TICKETING_UNIT_ON_CLICK = 3
        //endregion
    }
}
