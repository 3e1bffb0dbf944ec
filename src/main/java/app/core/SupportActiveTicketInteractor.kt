/*
 * Drives the support screen listing the driver's open tickets: on attach it loads them, starts the
 * closed-tickets count and closed-ticket action handling, and begins listening for picked tickets,
 * each in its own coroutine. UI events reach it through the shared StateProducer and are
 * dispatched to small handlers. These handlers emit to injected flows or call the router. Picking
 * a ticket goes through selectedTicketFlow, whose collector stores it as openedActiveTicket and
 * attaches the chat. Leaving the chat goes through supportTicketingChatActions, whose collector
 * detaches the chat and clears openedActiveTicket. The outward flows carry NAVIGATE_BACK.
 */
package app.core

import android.annotation.SuppressLint
import android.os.Bundle
import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketItem
import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey
import cab.snapp.driver.support.units.supportActiveTicket.api.SupportActiveTicketActions
import cab.snapp.driver.support.units.supportActiveTicket.textResource.SupportActiveTicketTextResource
import cab.snapp.driver.support.units.supportClosedTicket.api.SupportClosedTicketActions
import cab.snapp.driver.support.units.supportTicketChat.api.SupportTicketingChatActions
import dagger.Lazy
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class SupportActiveTicketInteractor
    : UnitPresenterBase<SupportActiveTicketInteractor, SupportActiveTicketRouter, SupportActiveTicketInteractor.SupportActiveTicketView, SupportActiveTicketDataProvider, SupportActiveTicketTextResource, SupportDehkhodaKey>() {

    interface SupportActiveTicketView : BaseView {
        override val composeViewConstructor: ComposeViewConstructor
        override val navigatorContainer: NavigatorContainer
        override fun onAttach()
        override fun onDetach()
    }

    override val savedInstanceTag = "SupportActiveTicket_TAG"
    override val savedInstanceState: Bundle? = null

    @Inject override lateinit var dehkhoda                 : DehkhodaProvider
    @Inject override lateinit var textProvider            : Lazy<DehkhodaTextResolver<SupportActiveTicketTextResource, SupportDehkhodaKey>>
    // Outward channel: closeClick and onBackPressed emit NAVIGATE_BACK here for the parent to
    // handle.
    @Inject lateinit var supportActiveTicketActions       : MutableSharedFlow<SupportActiveTicketActions>
    @Inject lateinit var state                      : StateProducer<SupportActiveTicketUiState, SupportActiveTicketEvent>
    // Emitted by activeTicketItemClicked and collected in collectSelectedTicket, so a click
    // reaches the router only through this flow.
    @Inject lateinit var selectedTicketFlow         : MutableSharedFlow<SupportTicketItem>
    // onBackPressed emits NAVIGATE_BACK here and collectSelectedTicket collects it, so closing the
    // chat always goes through this flow rather than a direct detach.
    @Inject lateinit var supportTicketingChatActions      : MutableSharedFlow<SupportTicketingChatActions>
    @Inject lateinit var supportClosedTicketActions        : MutableSharedFlow<SupportClosedTicketActions>

    // Created only on first access; onDetach reads value, so it is built there if nothing touched
    // it earlier.
    private val interactorDisposable = lazy { CompositeDisposable() }

    /** Loads the driver's open tickets. */
    private suspend fun fetchActiveTicketsContinuation() {
        // Any exception from the fetch is caught; only DataLayerError changes state, other
        // failures leave it as it was.
        runCatching { dataProvider.fetchTickets(active = true) }
            .onSuccess { response ->
                val tickets = response.tickets.orEmpty()
                state.update { copy(ticketsList = tickets, emptyActiveTicket = tickets.isEmpty(), showErrorMessage = null) }
            }
            .onFailure { error ->
                if (error is cab.snapp.driver.network.models.DataLayerError) {
                    // A null error message falls back to the localized error text held in state.
                    state.update { copy(showErrorMessage = error.message ?: state.value.supportActiveTicketTextResource.error) }
                }
            }
    }

    /** Shows the way to the closed tickets when the driver has any. */
    private suspend fun continuationCountOfClosedTicket() = fetchClosedTicketsCount()

    /** Back from the closed tickets closes them. */
    private suspend fun supportClosedTicketActionsHandler() = handleSupportClosedTicketActions(this)

    /** A picked ticket opens its chat over the list; back from the chat closes it. */
    private suspend fun collectSelectedTicket(): Unit = kotlinx.coroutines.coroutineScope {
        // Runs in a child coroutine so both collects proceed together; shared flows never
        // complete, so this function suspends until the scope is cancelled.
        launch {
            supportTicketingChatActions.collect {
                if (it == SupportTicketingChatActions.NAVIGATE_BACK) onBackFromTicketingChat()
            }
        }
        // State is updated before the chat is attached, so openedActiveTicket is already set when
        // the chat appears.
        selectedTicketFlow.collect { ticket ->
            state.update { copy(openedActiveTicket = ticket) }
            router.attachSupportChat()
        }
    }

    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        // Separate launches keep a long collector from blocking the others; the fetch and the
        // closed count finish in no fixed order.
        presenterScope.launch { fetchActiveTicketsContinuation() }
        presenterScope.launch { continuationCountOfClosedTicket() }
        presenterScope.launch { supportClosedTicketActionsHandler() }
        presenterScope.launch { collectSelectedTicket() }

        // closeClick suspends, so this lambda runs in a coroutine.
        state.collectEvents {
            when (it) {
                SupportActiveTicketEvent.CloseClicked          -> {
                    closeClick()
                }
                SupportActiveTicketEvent.ClosedTicketsClicked  -> {
                    closedTicketsClicked()
                }
                is SupportActiveTicketEvent.ActiveTicketItemClicked -> {
                    activeTicketItemClicked(it.supportTicketItem)
                }
                SupportActiveTicketEvent.ResetShowMessage    -> {
                    resetShowMessage()
                }
            }
        }
    }

    private fun activeTicketItemClicked(supportTicketItem: SupportTicketItem) {
        // This handler is not suspending, so the emit is launched in interactorScope.
        interactorScope.launch { selectedTicketFlow.emit(supportTicketItem) }
    }

    private suspend fun closeClick() {
        supportActiveTicketActions.emit(SupportActiveTicketActions.NAVIGATE_BACK)
    }

    private fun closedTicketsClicked() {
        router.attachClosedTicket()
    }

    private fun getSupportActiveTicketText(): SupportActiveTicketTextResource =
        state.value.supportActiveTicketTextResource

    // The chat is detached first, then state is rewritten. Every field except openedActiveTicket
    // keeps its current value, and ticketsList becomes a fresh copy. With no opened ticket, state
    // is left untouched.
    private fun onBackFromTicketingChat() {
        router.detachSupportChat()
        val value = state.value
        val emptyActiveTicket = value.emptyActiveTicket
        val closedTicketVisibility = value.closedTicketVisibility
        val ticketsList = value.ticketsList?.toMutableList()
        val openedActiveTicket = value.openedActiveTicket
        if (openedActiveTicket != null) {
            state.update {
                copy(
                    ticketsList = ticketsList,
                    emptyActiveTicket = emptyActiveTicket,
                    closedTicketVisibility = closedTicketVisibility,
                    openedActiveTicket = null
                )
            }
        }
    }

    private fun resetShowMessage() {
        // Clears the flag once the view reports the message as shown.
        state.update { copy(showMessage = false) }
    }

    // An open ticketing chat is closed first; otherwise the whole unit navigates back.
    override fun onBackPressed(): Boolean {
        // Returns true at once while the chat detaches later in the collector. Any other attached
        // child, such as closed tickets, is left to the base class.
        return if (router.hasChild()) {
            when (router.isTicketingChatAttached()) {
                true -> {
                    interactorScope.launch { supportTicketingChatActions.emit(SupportTicketingChatActions.NAVIGATE_BACK) }
                    true
                }
                else -> {
                    super.onBackPressed()
                }
            }
        } else {
            interactorScope.launch { supportActiveTicketActions.emit(SupportActiveTicketActions.NAVIGATE_BACK) }
            true
        }
    }

    override fun onDetach() {
        super.onDetach()
        interactorDisposable.value.dispose()
    }

    // Keeping the texts in state lets the error fallback and the view read the current
    // localization.
    override fun onDehkhodaTextNotify(texts: SupportActiveTicketTextResource) {
        super.onDehkhodaTextNotify(texts)

        state.update {
            copy(
                supportActiveTicketTextResource = texts
            )
        }
    }
}
