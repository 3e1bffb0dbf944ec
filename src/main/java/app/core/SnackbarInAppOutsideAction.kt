package app.core

import androidx.compose.runtime.Composable
import app.galdeto.compose_uikit.components.snackbar.VionaSnackbarDuration

/**
 * SnackbarInApp with an action label beside the message ([outsideActionText], answered by
 * [onOutsideActionClick]); [onDisappear] is called once the snackbar has been handed on.
 */
@Composable
fun SnackbarInApp(
    text: String,
    show: Boolean,
    duration: VionaSnackbarDuration = VionaSnackbarDuration.Short,
    outsideActionText: String? = null,
    type: SnackbarType = SnackbarType.SnackbarStyleSpec,
    onOutsideActionClick: () -> Unit = {},
    onDisappear: () -> Unit = {},
) = SnackbarInApp(
    message = text,
    duration = duration,
    actionLabel = outsideActionText,
    style = type,
    onAction = onOutsideActionClick,
    show = show,
    onShown = onDisappear,
)

/** SnackbarInApp as the signup screen calls it: shown while [isShowSnackbar], [onDismiss] once handed on. */
@Composable
fun SnackbarInApp(message: String, type: SnackbarType, isShowSnackbar: Boolean, onDismiss: () -> Unit) =
    SnackbarInApp(message = message, style = type, show = isShowSnackbar, onShown = onDismiss)
