package app.core

/** Builds the list of the driver's closed tickets. */
class SupportClosedTicketBuilder(dependency: SupportParentComponent) : CallBuilder<SupportParentComponent>(dependency) {
    override fun build(): SupportTicketingChatRouter =
        SupportClosedTicketComponent(SupportClosedTicketFragment(), SupportCloseTicketUiState(), parentDependency).router()
}

/** The closed tickets' builder under the names their openers take it by. */
typealias ClosedTicketBuilder = SupportClosedTicketBuilder

typealias SupportTicketDetailsBuilder = SupportClosedTicketBuilder
