package cab.snapp.driver.messages.units.messageDetail.api

/** What a message's detail tells the messages list. */
enum class MessageDetailActions {
    NAVIGATION_BACK,
}
