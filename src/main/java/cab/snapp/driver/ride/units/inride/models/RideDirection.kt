package cab.snapp.driver.ride.units.inride.models

/** Where a navigation app is asked to take the driver. */
enum class RideDirection { ORIGIN, DESTINATION, SECOND_DESTINATION }
