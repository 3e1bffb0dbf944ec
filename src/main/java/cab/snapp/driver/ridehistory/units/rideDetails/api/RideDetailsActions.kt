package cab.snapp.driver.ridehistory.units.rideDetails.api

/** What the ride details unit tells the ride history list. */
enum class RideDetailsActions {
    NAVIGATION_BACK,
}
