package cab.snapp.driver.incentive.units.incentive.publics

/** What the incentive unit tells the dashboard. */
enum class IncentiveActions {
    NAVIGATION_BACK,
}
