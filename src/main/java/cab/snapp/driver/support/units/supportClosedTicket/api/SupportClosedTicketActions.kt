package cab.snapp.driver.support.units.supportClosedTicket.api

/** What the closed tickets list tells the unit that opened it. */
enum class SupportClosedTicketActions {
    NAVIGATE_BACK,
}
