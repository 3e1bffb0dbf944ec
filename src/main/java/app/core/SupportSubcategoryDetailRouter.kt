/*
 * Keeps four child slots over a subcategory's detail: ride list, transaction list, ticket form and
 * ticket chat. It also starts the phone dialer. Each slot is attached into a view container and
 * tracked by a nullable tag. Attaching a slot that is already open does nothing, and detaching
 * clears the tag so the slot can open again. Before the chat opens, the last sent ticket is pushed
 * into the component's selected-ticket flow.
 */
package app.core

import android.content.Intent
import android.net.Uri
import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketItem
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Router of a subcategory's detail: opens the ride list, the transaction list, the ticket form
 * and the chat of the ticket just sent over the detail, and the dialer.
 */
class SupportSubcategoryDetailRouter(
    component: SupportComponent,
    interactor: SupportSubcategoryDetailInteractor,
    composableHolders: ComposableHolders,
    private val rideHistoryListRouterBuilder: SupportRideHistoryListRouterBuilder,
    private val transactionHistoryListRouterBuilder: SupportTransactionHistoryListRouterBuilder,
) : ComposeRouter<SupportSubcategoryDetailRouter, SupportSubcategoryDetailInteractor>(component, interactor, composableHolders) {

    /**
     * The ticket form and chat builders are made here from the component, while the two list
     * builders come in through the constructor.
     */
    private val submitTicketBuilder = SupportSubmitTicketBuilder(component)
    private val ticketingChatBuilder = SupportTicketingChatBuilder(component)
    /**
     * The flow and the ticket repository are both read once from the component when the router is
     * built.
     */
    private val selectedTicketFlow: MutableSharedFlow<SupportTicketItem> = component.selectedTicketFlow()
    private val ticketRepository: TicketRepository = component.ticketRepository()

    private var rideHistoryListTag: String? = null
    private var transactionHistoryListTag: String? = null
    private var submitTicketTag: String? = null
    private var ticketingChatTag: String? = null

    val windowPreferencesApplier = WindowPreferencesApplier2(this)

    fun attachSupportRideHistoryList() {
        if (rideHistoryListTag == null) rideHistoryListTag = attachChild(rideHistoryListRouterBuilder.buildComposeRouter(), SupportSubcategoryDetailView2.SUPPORT_RIDE_HISTORY_LIST_CONTAINER)
    }

    fun detachSupportRideHistoryList() {
        rideHistoryListTag?.let { detachChild(it) }
        rideHistoryListTag = null
    }

    fun attachSupportTransactionHistoryList() {
        if (transactionHistoryListTag == null) transactionHistoryListTag = attachChild(transactionHistoryListRouterBuilder.buildComposeRouter(), SupportSubcategoryDetailView2.SUPPORT_TRANSACTION_HISTORY_LIST_CONTAINER)
    }

    fun detachSupportTransactionHistoryList() {
        transactionHistoryListTag?.let { detachChild(it) }
        transactionHistoryListTag = null
    }

    fun attachSupportSubmitTicket() {
        if (submitTicketTag == null) submitTicketTag = attachChild(submitTicketBuilder.buildComposeRouter(), SupportSubcategoryDetailView2.SUPPORT_SUBMIT_TICKET_CONTAINER)
    }

    fun detachSupportSubmitTicket() {
        submitTicketTag?.let { detachChild(it) }
        submitTicketTag = null
    }

    /** Opens the chat of the ticket the driver has just sent. */
    fun attachSupportTicketingChat() {
        if (ticketingChatTag != null) return
        // Only a ticket with an id is emitted, marked as status 0, seen and active. tryEmit does
        // not suspend: if the flow cannot take the value at once, the value is dropped and the
        // chat still opens.
        ticketRepository.ticketEntity.lastValue()?.takeIf { it.id != null }?.let { ticket ->
            selectedTicketFlow.tryEmit(SupportTicketItem(id = ticket.id, title = ticket.title, status = 0, seen = 1, active = 1))
        }
        // The chat goes into the ticket form's container, under its own tag.
        ticketingChatTag = attachChild(ticketingChatBuilder.buildComposeRouter(), SupportSubcategoryDetailView2.SUPPORT_SUBMIT_TICKET_CONTAINER)
    }

    fun detachSupportTicketChat() {
        ticketingChatTag?.let { detachChild(it) }
        ticketingChatTag = null
    }

    /**
     * ACTION_DIAL only fills the dialer with the number; the driver still has to press call.
     */
    fun openDial(number: String) = startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
}
