package app.core

/** Builds the chat of the ticket its opener has published. */
class SupportTicketingChatBuilder(dependency: SupportTicketingChatDependencies) : CallBuilder<SupportTicketingChatDependencies>(dependency) {
    override fun build(): ComposableRouter =
        SupportTicketingChatComponent(SupportTicketingChatPresenter(), SupportTicketingChatUiState(), parentDependency).router()
}

/** The chat's builder under the name the open tickets take it by. */
typealias SupportTicketChatBuilder = SupportTicketingChatBuilder
