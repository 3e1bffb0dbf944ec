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

/** [SnackbarInApp] shown while [showSnackBar], as [style], with [dismissBar] once shown. */
@Composable
fun SnackbarInApp(text: String, style: SnackbarType, showSnackBar: Boolean, dismissBar: () -> Unit) {
    SnackbarInApp(
        text = text,
        snackbarState = when (style) {
            SnackbarType.Error -> SnackbarState.Error
            SnackbarType.Info -> SnackbarState.Info
            SnackbarType.Success -> SnackbarState.Success
        },
        visible = showSnackBar,
        onDismiss = dismissBar,
    )
}
