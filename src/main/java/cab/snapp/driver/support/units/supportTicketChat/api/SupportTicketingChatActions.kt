package cab.snapp.driver.support.units.supportTicketChat.api

/** What the ticket chat tells the unit that opened it. */
enum class SupportTicketingChatActions {
    NAVIGATE_BACK,
}
