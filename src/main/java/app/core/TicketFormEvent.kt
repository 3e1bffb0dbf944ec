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
    object OnBackPressed : TicketFormEvent()
    object OnDialogPositiveButtonClick : TicketFormEvent()
    object OnDialogNegativeButtonClick : TicketFormEvent()
    object ResetShowMessage : TicketFormEvent()

    /** The send button; the ticket goes with the description the form holds. */
    object SubmitTicketEvent : TicketFormEvent()

    /** The ticket form's events under the names its view sends them by. */
    companion object {
        val SubmitTicket: TicketFormEvent = SubmitTicketEvent
        val ConfirmCloseDialog: TicketFormEvent = OnDialogPositiveButtonClick
        val DismissCloseDialog: TicketFormEvent = OnDialogNegativeButtonClick
        val GetDeletedAttachments: TicketFormEvent = ResetShowMessage
        fun BackPressed(state: SupportSubmitTicketUiState): TicketFormEvent = OnBackPressed
    }
}
