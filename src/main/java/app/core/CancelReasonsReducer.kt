/*
 * Copies a received cancel-reason list into either the next-ride or the in-ride UI state, opening
 * the reasons view and clearing its loading flag.
 */
package app.core

private fun CancelReasonList.cancelReasons(
    currentState: NextRideUiState
) = currentState.copy(
    nextRideCancelReasons = cancelRideReasons,
    showCancelReasonsView = true,
    isCancelReasonsLoading = false
)

private fun CancelReasonList.cancelReasons(
    currentState: InRideUIState
) = currentState.copy(
    cancelRideReasons = cancelRideReasons,
    showCancelReasonsView = true,
    isCancelReasonsLoading = false
)
