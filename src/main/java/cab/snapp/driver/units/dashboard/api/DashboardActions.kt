package cab.snapp.driver.units.dashboard.api

/** What the dashboard tells the root unit about the driver's location and connection. */
enum class DashboardActions {
    LOCATION_NOT_GRANTED,
    LOCATION_ON_OR_OFF,
    SEARCHING_LOCATION,
    SHOW_CONNECTIVITY_ISSUE,
    SHOW_GPS,
    SHOW_LOCATION_ISSUE,
}
