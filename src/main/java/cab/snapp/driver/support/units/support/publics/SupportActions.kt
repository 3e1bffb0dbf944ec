package cab.snapp.driver.support.units.support.publics

/** What the support unit tells the dashboard. */
enum class SupportActions {
    ACTION_CLOSE,
    DETACHED,
}
