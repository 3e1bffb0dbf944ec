/*
 * Events the next-ride screen sends to its presenter. CallPassenger and ShowPreviousRide carry an
 * entry-point string, and CancelReasonSelected carries the chosen reason's id.
 */
package app.core

/** What the next-ride card sends to its presenter. */
sealed class NextRideEvent {
    data class ExpandView(val expand: Boolean) : NextRideEvent()
    data class CallPassenger(val entryPoint: String) : NextRideEvent()
    object CancelRide : NextRideEvent()
    data class CancelReasonSelected(val reasonId: Int) : NextRideEvent()
    object CloseCancelReasons : NextRideEvent()
    object ConfirmCancelReason : NextRideEvent()
    object DismissCancelReason : NextRideEvent()
    object ConfirmCancellationHeadsUp : NextRideEvent()
    object DismissCancellationHeadsUp : NextRideEvent()
    data class ShowPreviousRide(val entryPoint: String) : NextRideEvent()
    object ToastShown : NextRideEvent()
}
