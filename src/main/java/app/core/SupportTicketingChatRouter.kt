package app.core

/** Router of the closed tickets: opens a ticket's chat over the list. */
class SupportTicketingChatRouter(
    component: SupportClosedTicketComponent,
    interactor: SupportClosedTicketFragment,
    composableHolders: ComposableHolders,
    private val ticketingChatBuilder: SupportTicketingChatBuilder,
) : ComposeRouter<SupportTicketingChatRouter, SupportClosedTicketFragment>(component, interactor, composableHolders) {

    private var chatTag: String? = null

    val windowPreferencesApplier = WindowPreferencesApplier2(this)

    fun attachSupportTicketingChat() {
        chatTag?.let { detachChild(it) }
        chatTag = attachChild(ticketingChatBuilder.buildComposeRouter(), SupportTicketContainer.CHAT_TICKET_CONTAINER)
    }

    fun detachSupportTicketingChat() {
        chatTag?.let { detachChild(it) }
        chatTag = null
    }
}

/** The chat's builder under the name the closed tickets' module takes it by. */
typealias RouterNavigator = SupportTicketingChatBuilder
