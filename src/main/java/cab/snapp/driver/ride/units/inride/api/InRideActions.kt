package cab.snapp.driver.ride.units.inride.api

/** What the in-ride unit asks of the online unit. */
enum class InRideActions {
    /** Move the ride to its next state (arrived, boarded, destination, finish). */
    ADVANCE_STATE,

    /** The driver cancelled the ride. */
    CANCEL,

    /** Close the in-ride unit. */
    DETACH,
}
