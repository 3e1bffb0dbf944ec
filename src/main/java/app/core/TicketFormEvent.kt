package app.core

/**
 * Sealed, so a when over these events needs no else branch.
 */
sealed class TicketFormEvent {
    data class OnDescriptionChange(val description: String) : TicketFormEvent()
    data class OnSendButtonClick(val ticketDescription: String) : TicketFormEvent()
    object RetryEvent : TicketFormEvent()
    object EmptyEvent : TicketFormEvent()
    object ResetEvent : TicketFormEvent()
    object NoDataEvent : TicketFormEvent()
}
