package app.core

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import app.galdeto.compose_uikit.components.snackbar.VionaSnackbarDuration

/**
 * ModalDialog as the passkey management screen calls it: [messageSlot] under the title, a confirm
 * and a dismiss button ([onDismissHandle]), no close icon when [hideCloseButton].
 */
@Composable
fun ModalDialog(
    isVisible: Boolean,
    title: String,
    messageSlot: @Composable ColumnScope.() -> Unit,
    dismissText: String,
    hideCloseButton: Boolean,
    onDismissRequest: () -> Unit,
    confirmText: String,
    onConfirm: () -> Unit,
    buttonColors: ButtonColors,
    dismissButtonColors: ButtonColors,
    onDismissHandle: () -> Unit,
    closeIcon: Painter? = null,
) = ModalDialog(
    isVisible = isVisible,
    title = title,
    showCloseIcon = !hideCloseButton,
    closeIcon = closeIcon,
    onDismissRequest = onDismissRequest,
    confirmButtonText = confirmText,
    onConfirm = onConfirm,
    buttonColors = buttonColors,
    dismissButtonText = dismissText,
    onDismiss = onDismissHandle,
    secondaryButtonColors = dismissButtonColors,
    content = messageSlot,
)

/**
 * ModalDialog as the create-passkey screen calls it: a primary and a secondary button, the title
 * shown when [showTitle], the primary button when [showPrimaryButton].
 */
@Composable
fun ModalDialog(
    showTitle: Boolean,
    title: String,
    showPrimaryButton: Boolean,
    primaryButtonText: String,
    onPrimaryButtonClick: () -> Unit,
    primaryButtonColors: ButtonColors,
    secondaryButtonText: String,
    secondaryButtonColors: ButtonColors,
    onSecondaryButtonClick: () -> Unit,
    onDismissRequest: () -> Unit,
    isVisible: Boolean,
    dismissOnClickOutside: Boolean,
    closeIcon: Painter?,
    showCloseIcon: Boolean,
    content: @Composable ColumnScope.() -> Unit,
) = ModalDialog(
    isVisible = isVisible,
    title = title.takeIf { showTitle },
    showCloseIcon = showCloseIcon,
    closeIcon = closeIcon,
    dismissOnClickOutside = dismissOnClickOutside,
    onDismissRequest = onDismissRequest,
    confirmButtonText = primaryButtonText.takeIf { showPrimaryButton },
    onConfirm = onPrimaryButtonClick,
    buttonColors = primaryButtonColors,
    dismissButtonText = secondaryButtonText,
    onDismiss = onSecondaryButtonClick,
    secondaryButtonColors = secondaryButtonColors,
    content = content,
)

/**
 * SnackbarInApp as the create-passkey screen calls it: an error with an action; [onDismiss] once
 * it has been handed on. The message keeps its place whatever [shouldAddOffsetToMessage] says.
 */
@Composable
fun SnackbarInApp(
    message: String,
    actionLabel: String?,
    type: SnackbarType,
    onAction: () -> Unit,
    shouldAddOffsetToMessage: Boolean,
    onDismiss: () -> Unit,
) = SnackbarInApp(
    message = message,
    duration = VionaSnackbarDuration.Short,
    actionLabel = actionLabel,
    style = type,
    onAction = onAction,
    show = true,
    onShown = onDismiss,
)
