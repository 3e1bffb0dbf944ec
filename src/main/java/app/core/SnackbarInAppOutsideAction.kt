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
