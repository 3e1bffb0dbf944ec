/*
 * Attaches and detaches the chat and closed-tickets children of the open-tickets unit in their
 * named containers. It remembers each child's tag so that child can be detached later.
 */
package app.core

/** Router of the open tickets: opens a ticket's chat, or the closed tickets, over the list. */
class SupportActiveTicketRouter(
    component: SupportActiveTicketComponent,
    interactor: SupportActiveTicketInteractor,
    composableHolders: ComposableHolders,
    private val ticketChatBuilder: SupportTicketChatBuilder,
    private val closedTicketBuilder: SupportTicketDetailsBuilder,
    private val subcategoryBuilder: SupportSubcategoryBuilder,
) : ComposeRouter<SupportActiveTicketRouter, SupportActiveTicketInteractor>(component, interactor, composableHolders) {

    /**
     * A null tag means no child of that kind is attached through this router.
     */
    private var chatTag: String? = null
    private var closedTicketTag: String? = null

    val windowPreferencesApplier = WindowPreferencesApplier2(this)

    fun attachSupportChat() {
        // Any earlier chat is detached first, so calling twice leaves one chat: tag A is dropped
        // and the new tag B is kept.
        chatTag?.let { detachChild(it) }
        chatTag = attachChild(ticketChatBuilder.buildComposeRouter(), SupportTicketingScreen.SUPPORT_TICKETING_CHAT_CONTAINER)
    }

    fun isTicketingChatAttached(): Boolean = isChildAttached(chatTag)

    fun detachSupportChat() {
        chatTag?.let { detachChild(it) }
        chatTag = null
    }

    fun attachClosedTicket() {
        // Unlike the chat, a second call while one is attached does nothing.
        if (closedTicketTag == null) closedTicketTag = attachChild(closedTicketBuilder.buildComposeRouter(), SupportTicketingScreen.SUPPORT_CLOSE_TICKET_CONTAINER)
    }

    fun detachClosedTicket() {
        closedTicketTag?.let { detachChild(it) }
        closedTicketTag = null
    }
}
