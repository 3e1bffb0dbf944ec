/*
 * Draws the cancel-ride parts of the in-ride screen from the UI state and reports taps through
 * send. First comes a full-width cancel button; then an AlertDialog lists the cancel reasons with
 * radio buttons. The chosen reason lives only in this composable and resets whenever the reason
 * list changes. Confirming sends the reason's id and title in OnConfirmCancelRide.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Cancelling the ride on the in-ride screen: the cancel button while cancelling is offered, then
 * the reasons to pick one from and the confirmation that cancels with it.
 */
@Composable
fun InRideCancelRide(uiState: InRideUIState, send: (RideUiEvent) -> Unit) {
    val texts = getInRideTexts()
    // The button hides while the reasons dialog is open, so the two never show together. Signal12
    // asks the interactor to fetch the reasons.
    if (uiState.showCancelRideButton && !uiState.showCancelReasonModal) {
        TextButton(modifier = Modifier.fillMaxWidth().background(MaterialTheme.colors.background), onClick = { send(RideUiEvent.Signal12) }) {
            Text(text = texts.cancel)
        }
    }
    if (uiState.showCancelReasonModal) {
        // Keyed on cancelReasons, so a new list clears the choice. It starts as null, which keeps
        // confirm disabled until a reason is picked.
        var selected by remember(uiState.cancelReasons) { mutableStateOf<CancelReason?>(null) }
        // Dismissing the dialog and its Cancel button both send Signal13, which closes it. Confirm
        // is enabled only with a reason chosen and while the confirmation animation is off, so it
        // cannot be tapped again while a cancel is in progress.
        AlertDialog(
            onDismissRequest = { send(RideUiEvent.Signal13) },
            title = { Text(text = texts.inRideCancelReasonsDialogTitle) },
            text = {
                Column {
                    Text(text = texts.inRideCancelReasonsDialogDesc)
                    uiState.cancelReasons.forEach { reason ->
                        Row(
                            modifier = Modifier.fillMaxWidth().clickable { selected = reason }.padding(vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            RadioButton(selected = selected == reason, onClick = { selected = reason })
                            // A null title shows as an empty string, and the same empty string is
                            // what confirm sends.
                            Text(text = reason.title ?: "")
                        }
                    }
                }
            },
            confirmButton = {
                TextButton(
                    enabled = selected != null && !uiState.confirmCancelRideConfirmationButtonAnimation,
                    onClick = { selected?.let { send(RideUiEvent.OnConfirmCancelRide(Pair(it.id, it.title ?: ""))) } },
                ) { Text(text = texts.inRideCancelReasonsDialogConfirm) }
            },
            dismissButton = {
                TextButton(onClick = { send(RideUiEvent.Signal13) }) { Text(text = texts.inRideCancelReasonsDialogCancel) }
            },
        )
    }
}
