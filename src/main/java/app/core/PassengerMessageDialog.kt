package app.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A message sent to the driver during the ride ("ride_message"), shown with the in-ride texts' title until closed. */
@Composable
fun PassengerMessageDialog(modifier: Modifier = Modifier, show: Boolean, text: String, onDismiss: () -> Unit) {
    ModalDialog(
        modifier = modifier,
        isVisible = show,
        title = getInRideTexts().inRidePassengerMessageDialogTitle,
        description = text,
        showCloseIcon = true,
        onDismissRequest = onDismiss,
    )
}
