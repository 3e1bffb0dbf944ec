package cab.snapp.driver.support.units.supportRideDetails.api

/** What the support ride details tell the unit that opened them. */
enum class SupportRideDetailsActions {
    NAVIGATION_BACK,
}
