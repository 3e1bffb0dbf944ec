package cab.snapp.driver.support.units.supportMessage.api

/** What the support message (chat) unit tells the unit that attached it. */
enum class SupportMessageActions {
    /** Closed while shown on its own. */
    ACTION_CLOSE,

    /** Closed while shown inside another screen. */
    DETACHED,
}
