package cab.snapp.driver.support.units.supportActiveTicket.api

/** What the active tickets list tells the support home. */
enum class SupportActiveTicketActions {
    NAVIGATE_BACK,
}
