package cab.snapp.driver.support.units.supportSubmitTicket.api

/** What the ticket form tells the unit that opened it. */
enum class SupportSubmitTicketActions {
    NAVIGATION_BACK,
}
