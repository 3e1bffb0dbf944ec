/*
 * Presents the closed-ticket list and hands a chosen ticket to the ticketing-chat unit. On attach
 * it starts the ticket fetch and subscribes to three streams. Chat actions detach the chat on
 * NAVIGATE_BACK. UI events from the state producer close the screen, open a ticket or clear the
 * toast. Values from the selected-ticket flow are copied into the UI state. Text updates also land
 * in that state, so the view reads everything from one place.
 */
package app.core

import android.annotation.SuppressLint
import android.os.Bundle
import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketItem
import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey
import cab.snapp.driver.support.units.supportClosedTicket.api.SupportClosedTicketActions
import cab.snapp.driver.support.units.supportClosedTicket.textResource.SupportClosedTicketTextResource
import cab.snapp.driver.support.units.supportTicketChat.api.SupportTicketingChatActions
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class SupportClosedTicketFragment :
    UnitPresenterBase<SupportClosedTicketFragment, SupportTicketingChatRouter,
            SupportClosedTicketFragment.ViewContract,
            SupportDataProvider2,
            SupportClosedTicketTextResource,
            SupportDehkhodaKey>() {

    override val savedInstanceTag: String = "SupportClosedTicket_TAG"
    override val savedInstanceState: Bundle? = null

    @Inject
    lateinit var supportClosedTicketActions: MutableSharedFlow<SupportClosedTicketActions>

    @Inject
    lateinit var supportTicketingChatAction: MutableSharedFlow<SupportTicketingChatActions>

    @Inject
    lateinit var state: StateProducer<SupportCloseTicketUiState, SupportTicketAction>

    @Inject
    lateinit var selectedTicketFlow: MutableSharedFlow<SupportTicketItem>

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<SupportClosedTicketTextResource, SupportDehkhodaKey>>

    @SuppressLint("CheckResult")
    override fun onAttach(bundle: Bundle?) {
        super.onAttach(bundle)
        // Each collect below suspends until its scope ends, so the fetch and every subscription
        // need their own launch to run side by side.
        presenterScope.launch { fetchTickets() }
        presenterScope.launch {
            supportTicketingChatAction.collect { action ->
                if (action == SupportTicketingChatActions.NAVIGATE_BACK) {
                    // Only NAVIGATE_BACK is acted on, and any other chat action is ignored.
                    router.detachSupportTicketingChat()
                }
            }
        }
        state.collectEvents { event ->
            when (event) {
                is SupportTicketAction.OnCloseButtonClick -> handleCloseButtonClick()
                is SupportTicketAction.OnClosedTicketItemClick -> handleCloseTicketItemClick(event.item)
                is SupportTicketAction.OnToastDismiss -> dismissToast()
                else -> Unit
            }
        }
        // Ticket clicks emit into this same flow, so a click reaches the UI state through this
        // collector.
        interactorScope.launch {
            selectedTicketFlow.collect { ticket ->
                state.update { it.copy(selectedTicket = ticket) }
            }
        }
    }

    override fun onDehkhodaTextNotify(texts: SupportClosedTicketTextResource) {
        super.onDehkhodaTextNotify(texts)
        // Storing the resolved texts in state lets the screen recompose with them.
        state.update { it.copy(texts = texts) }
    }

    private fun dismissToast() {
        // A null message is what hides the toast.
        state.update { it.copy(toastMessage = null) }
    }

    private suspend fun handleCloseButtonClick() {
        supportClosedTicketActions.emit(SupportClosedTicketActions.NAVIGATE_BACK)
    }

    // Publishes the chosen ticket for the chat unit, then opens the chat.
    private fun handleCloseTicketItemClick(item: SupportTicketItem) {
        interactorScope.launch {
            selectedTicketFlow.emit(item)
        }
        // The emit runs in its own coroutine, so attaching the chat does not wait for the ticket
        // to be delivered.
        router.attachSupportTicketingChat()
    }

    interface ViewContract : BaseView {
        override val composeViewConstructor: ComposeViewConstructor

        override val navigatorContainer: NavigatorContainer

        override fun onAttach()

        override fun onDetach()
    }
}
