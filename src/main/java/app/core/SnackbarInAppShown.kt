/*
 * Maps a screen's SnackbarState one for one onto the in-app snackbar style, and passes on the
 * text, the visibility and the callback to run once the snackbar is shown.
 */
package app.core

import androidx.compose.runtime.Composable

/** [SnackbarInApp] shown while [visible], as [snackbarState], with [onDismiss] once shown. */
@Composable
fun SnackbarInApp(text: String, snackbarState: SnackbarState, visible: Boolean, onDismiss: () -> Unit) {
    SnackbarInApp(
        message = text,
        style = when (snackbarState) {
            SnackbarState.Error -> SnackbarInAppType.Error
            SnackbarState.Info -> SnackbarInAppType.Info
            SnackbarState.Success -> SnackbarInAppType.Success
        },
        show = visible,
        onShown = onDismiss,
    )
}
