package app.core

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * [ModalDialog] with a positive and a negative action under [content]. An action marked long-press
 * runs its confirm listener on a long press; a tap runs its click listener. The close icon, and a
 * tap outside or the back key where allowed, call [dialogCloseAction].
 */
@Composable
fun ModalDialog(
    modifier: Modifier = Modifier,
    title: String?,
    dismissOnBackPress: Boolean,
    positiveActionTitle: String,
    positiveClickListener: () -> Unit,
    positiveConfirmListener: () -> Unit,
    negativeActionTitle: String,
    negativeActionButtonColors: ButtonColors,
    negativeClickListener: () -> Unit,
    negativeConfirmListener: () -> Unit,
    dialogCloseAction: () -> Unit,
    isPositiveButtonEnable: Boolean,
    @Suppress("UNUSED_PARAMETER") negativeActionType: ActionType,
    showTitle: Boolean,
    showCloseButton: Boolean,
    dismissOnClickOutside: Boolean,
    isPositiveActionLongPress: Boolean,
    isNegativeActionLongPress: Boolean,
    content: @Composable ColumnScope.() -> Unit,
) = ModalDialog(
    modifier = modifier,
    title = title.takeIf { showTitle },
    showCloseIcon = showCloseButton,
    dismissOnBackPress = dismissOnBackPress,
    dismissOnClickOutside = dismissOnClickOutside,
    onDismissRequest = dialogCloseAction,
    confirmButtonText = positiveActionTitle,
    onConfirm = if (isPositiveActionLongPress) positiveClickListener else positiveConfirmListener,
    onConfirmLongClick = positiveConfirmListener.takeIf { isPositiveActionLongPress },
    isConfirmEnabled = isPositiveButtonEnable,
    dismissButtonText = negativeActionTitle,
    onDismiss = if (isNegativeActionLongPress) negativeClickListener else negativeConfirmListener,
    onDismissLongClick = negativeConfirmListener.takeIf { isNegativeActionLongPress },
    secondaryButtonColors = negativeActionButtonColors,
    content = content,
)
