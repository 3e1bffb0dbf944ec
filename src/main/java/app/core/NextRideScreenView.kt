/*
 * Draws the next-ride UI from the presenter's state and turns each user action into a
 * NextRideEvent for the presenter handler. A collapsed card shows while the page is not expanded
 * and the ride has an id. The expand screen, the cancel-reason dialog, two modal dialogs, the
 * loading sheet and one snackbar are stacked in the same Box, each driven by its own state field.
 * The view keeps no state of its own, so every dismissal goes through an event and comes back as
 * the next state.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * The next-ride unit's screen: a card at the top of the ride in progress that opens the next
 * ride's page (addresses, badges, passenger, call and cancel), the cancel reasons, the confirm and
 * heads-up dialogs, the loading and the toasts.
 */
class NextRideScreenView(
    navigatorContainer: NavigatorContainer,
    presenterHandler: PresenterHandler<NextRideUiState, NextRideEvent>,
) : UnitComposeView<NextRideUiState, NextRideEvent>(navigatorContainer, presenterHandler), NextRidePresenter.NextRideView {

    /**
     * Every callback goes through here, so the presenter decides each change of state.
     */
    private fun send(event: NextRideEvent) = presenterHandler.handleEvent(event)

    @Composable
    override fun View() {
        // Collects only while the lifecycle is at least started, and recomposes on each new state.
        val uiState by presenterHandler.uiState.collectAsStateWithLifecycle()
        val texts = uiState.texts
        val ride = uiState.nextRide
        // Supplies the texts to children that read them, such as getNextRideTexts in the next-ride
        // parts.
        TextContainer(texts) {
            Box(modifier = Modifier.fillMaxSize()) {
                // A null rideId means there is no next ride, so the card is hidden. The card is
                // also hidden while the expanded page is shown.
                if (!uiState.showExpandView && ride.rideId != null) {
                    // A click anywhere on the card asks the presenter to expand the page.
                    Column(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(8.dp)
                            .fillMaxWidth()
                            .background(MaterialTheme.colors.surface, RoundedCornerShape(12.dp))
                            .clickable { send(NextRideEvent.ExpandView(true)) }
                            .padding(12.dp),
                    ) {
                        Text(text = texts.nextRideExpandTitle, style = MaterialTheme.typography.subtitle1)
                        // Shows one line of the destination address, or empty text when there is
                        // no destination.
                        Text(text = ride.destination?.getAddressText() ?: "", maxLines = 1, style = MaterialTheme.typography.body2)
                    }
                }
                // Composed on every pass; expanded controls what it shows, and the toolbar state
                // is remembered across recompositions.
                NextRideExpandScreen(
                    ride = ride,
                    toolbarTitle = texts.nextRideExpandTitle,
                    originAddress = ride.origin?.getAddressText() ?: "",
                    firstDestinationAddress = ride.destination?.getAddressText() ?: "",
                    secondaryAddress = ride.snappDriverRideOptions?.extraDestination?.getAddressText(),
                    passengerName = ride.passengerName ?: "",
                    toolbarState = rememberCollapsingToolbarScaffoldState(),
                    expanded = uiState.showExpandView,
                    cancelOnClick = { send(NextRideEvent.CancelRide) },
                    callOnClick = { send(NextRideEvent.CallPassenger("NextRideExpand")) },
                    onDismiss = { send(NextRideEvent.ExpandView(false)) },
                    onShowPreviousRide = { send(NextRideEvent.ShowPreviousRide("NextRideExpand")) },
                )
                // The reasons are listed in a dialog with no confirm button. Picking one sends its
                // id, and both the cancel button and dismissing send CloseCancelReasons.
                if (uiState.showCancelReasonsView) {
                    AlertDialog(
                        onDismissRequest = { send(NextRideEvent.CloseCancelReasons) },
                        title = { Text(text = texts.inRideCancelReasonsDialogTitle) },
                        text = {
                            Column {
                                Text(text = texts.inRideCancelReasonsDialogDesc)
                                uiState.nextRideCancelReasons.forEach { reason ->
                                    NextRideCancelReasonItem(
                                        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                                        text = reason.title ?: "",
                                        onClick = { send(NextRideEvent.CancelReasonSelected(reason.id)) },
                                    )
                                }
                            }
                        },
                        confirmButton = {},
                        dismissButton = {
                            TextButton(onClick = { send(NextRideEvent.CloseCancelReasons) }) { Text(text = texts.inRideCancelReasonsDialogCancel) }
                        },
                    )
                }
                // Shown while showCancelReasonConfirmation is true; confirming and dismissing each
                // send their own event.
                ModalDialog(
                    isVisible = uiState.showCancelReasonConfirmation,
                    description = texts.inRideCancelConfirmationDialogDesc,
                    confirmButtonText = texts.inRideCancelReasonsDialogConfirm,
                    onConfirm = { send(NextRideEvent.ConfirmCancelReason) },
                    dismissButtonText = texts.inRideCancelReasonsDialogCancel,
                    onDismissRequest = { send(NextRideEvent.DismissCancelReason) },
                )
                // This dialog takes all its texts from cancellationHeadsUpData in the state, not
                // from the unit's texts.
                ModalDialog(
                    isVisible = uiState.showCancellationHeadsUpModal,
                    title = uiState.cancellationHeadsUpData.title,
                    description = uiState.cancellationHeadsUpData.description,
                    confirmButtonText = uiState.cancellationHeadsUpData.confirmText,
                    onConfirm = { send(NextRideEvent.ConfirmCancellationHeadsUp) },
                    dismissButtonText = uiState.cancellationHeadsUpData.cancelText,
                    onDismissRequest = { send(NextRideEvent.DismissCancellationHeadsUp) },
                )
                LoadingDialogBottom(uiState.showLoadingDialog)
                // At most one toast shows, picked in this order: error text, cancel-reason
                // success, ride cancelled, ride force-finished. Example: an error text with
                // showCancelReasonSuccessToast also true shows only the error, in the Error style.
                val toast = when {
                    uiState.errorTextToast != null -> uiState.errorTextToast
                    uiState.showCancelReasonSuccessToast -> texts.inRideCancelReasonsDialogToastMessage
                    uiState.showRideCancelledByEventToast -> texts.nextRideCancelNotificationMessage
                    uiState.showRideForceFinishedToast -> texts.nextRideForceFinishNotificationMessage
                    else -> null
                }
                // visible is fixed to true, so the toast hides only when the next state picks no
                // toast; dismissing sends ToastShown to the presenter.
                if (toast != null) {
                    SnackbarInApp(
                        text = toast,
                        snackbarState = if (uiState.errorTextToast != null) SnackbarState.Error else SnackbarState.Info,
                        visible = true,
                        onDismiss = { send(NextRideEvent.ToastShown) },
                    )
                }
            }
        }
    }
}
