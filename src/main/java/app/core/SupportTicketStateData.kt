package app.core

/** What the driver does on a subcategory's detail. */
sealed class SupportTicketStateData {
    object BackClicked : SupportTicketStateData()
    object CallSupportClicked : SupportTicketStateData()
    object DismissToast : SupportTicketStateData()
    object ThumbsUpClicked : SupportTicketStateData()
    object ThumbsDownClicked : SupportTicketStateData()
    object TicketingClicked : SupportTicketStateData()
}
