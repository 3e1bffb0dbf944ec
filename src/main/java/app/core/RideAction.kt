package app.core

/** What the call unit tells the in-ride unit, mapped from the call bridge's CallEvent. */
sealed class RideAction {
    object Reset : RideAction()
    data class OnInCallMap(val showMapDialog: Boolean) : RideAction()
    object Dismissed : RideAction()
    data class ShowCallError(val throwable: Throwable) : RideAction()
}
