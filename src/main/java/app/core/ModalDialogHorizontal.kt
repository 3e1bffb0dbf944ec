package app.core

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable

/**
 * The modal dialog in the form some screens call it: a positive and a negative button (stacked when
 * [isVerticalButtonStack]) under a title and message.
 */
@Composable
fun ModalDialog(
    isVisible: Boolean,
    isVerticalButtonStack: Boolean,
    title: String?,
    message: String?,
    horizontalVisible: Boolean,
    horizontalPositiveBtnTitle: String?,
    horizontalPositiveBtnAction: () -> Unit,
    horizontalPositiveButtonColors: ButtonColors? = null,
    horizontalNegativeBtnTitle: String? = null,
    horizontalNegativeButtonColors: ButtonColors? = null,
    horizontalNegativeBtnAction: () -> Unit = {},
    onDismissRequest: () -> Unit = {},
    type: ModalDialogType = ModalDialogType.Information,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    content: @Composable ColumnScope.() -> Unit = {},
) = ModalDialog(
    isVisible = isVisible,
    title = title,
    description = message,
    dismissOnBackPress = dismissOnBackPress,
    dismissOnClickOutside = dismissOnClickOutside,
    onDismissRequest = onDismissRequest,
    confirmButtonText = horizontalPositiveBtnTitle.takeIf { horizontalVisible },
    onConfirm = horizontalPositiveBtnAction,
    buttonColors = horizontalPositiveButtonColors,
    dismissButtonText = horizontalNegativeBtnTitle.takeIf { horizontalVisible },
    onDismiss = horizontalNegativeBtnAction,
    secondaryButtonColors = horizontalNegativeButtonColors,
    buttonsOrientation = if (isVerticalButtonStack) Orientation.Vertical else Orientation.Horizontal,
    content = content,
)
