package cab.snapp.driver.ride.units.inride.models

/** The leg of the ride the in-ride screen shows: where the driver is headed now. */
enum class RideState {
    UNKNOWN,
    TO_ORIGIN,
    AT_ORIGIN,
    TO_DESTINATION,
    TO_FIRST_DESTINATION,
    TO_SECOND_DESTINATION,
    BACK_TO_ORIGIN,
}
