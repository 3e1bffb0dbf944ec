package cab.snapp.driver.support.units.supportMessage.api

/** What the support message unit tells its parent. */
enum class SupportMessageActions {
    ACTION_CLOSE,
    DETACHED,
}
