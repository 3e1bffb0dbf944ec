package cab.snapp.driver.ride.units.nextride.api

/** What happens on the next-ride unit: the driver's taps, and what it asks of the online unit. */
sealed class NextRideActions {
    object ActionNextRideClicked : NextRideActions()
    object ActionCancelJobPressed : NextRideActions()
    object CALL : NextRideActions()
    object CANCEL : NextRideActions()
    object DETACH : NextRideActions()
}
