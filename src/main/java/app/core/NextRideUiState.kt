/*
 * Holds one snapshot of the next-ride view's state: the ride entity, its cancel reasons, flags
 * that decide which views, toasts and dialogs are shown, the view texts, and the cancellation
 * heads-up data.
 */
package app.core

import cab.snapp.driver.ride.models.entities.ride.BaseRideEntity
import cab.snapp.driver.ride.units.nextride.dehkhoda.NextRideTexts

/**
 * Most fields are val, so a new state comes from copy(). nextRide, nextRideCancelReasons and
 * firstAttach are var and can change in place, which also changes equals and hashCode. Flags
 * default to false and errorTextToast to null.
 */
data class NextRideUiState(
    var nextRide: BaseRideEntity = BaseRideEntity(),
    var nextRideCancelReasons: List<CancelReason> = listOf(),
    var firstAttach: Boolean = false,
    val showExpandView: Boolean = false,
    val showCancelReasonsView: Boolean = false,
    val showCancelReasonSuccessToast: Boolean = false,
    val showRideCancelledByEventToast: Boolean = false,
    val showRideForceFinishedToast: Boolean = false,
    val showCancelReasonConfirmation: Boolean = false,
    val showLoadingDialog: Boolean = false,
    val confirmCancelRideConfirmationButtonAnimation: Boolean = false,
    val errorTextToast: String? = null,
    val showPositiveButtonCancelReasonLoading: Boolean = false,
    val texts: NextRideTexts = NextRideTexts(),
    val showCancellationHeadsUpModal: Boolean = false,
    val showRideNotFoundToast: Boolean = false,
    val showNoRideDialog: Boolean = false,
    val cancellationHeadsUpData: CancellationHeadsUpData = CancellationHeadsUpData()
)
