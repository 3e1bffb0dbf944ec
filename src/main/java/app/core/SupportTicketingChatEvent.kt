package app.core

/** What the driver does in a ticket's chat. */
sealed class SupportTicketingChatEvent {
    object BackButtonClicked : SupportTicketingChatEvent()
    object ThumbsUpClicked : SupportTicketingChatEvent()
    object ThumbsDownClicked : SupportTicketingChatEvent()
    object ResetShowMessage : SupportTicketingChatEvent()
}

/** The chat's events under the name its view sends them by. */
typealias SupportTicketChatEvent = SupportTicketingChatEvent

/** Hands the view's [event] to the chat's presenter. */
fun PresenterHandler<SupportTicketingChatUiState, SupportTicketingChatEvent>.event(event: SupportTicketingChatEvent) = handleEvent(event)
