package cab.snapp.driver.support.units.supportTicketChat

/** The driver's rating of a ticket's answer. */
enum class FeedbackStatus {
    FEED_BACK_USEFUL,
    FEED_BACK_USELESS,
    FEED_BACK_UNDEFINED,
}
