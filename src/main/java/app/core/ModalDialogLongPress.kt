package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonColors
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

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
) {
    content()
    Row(modifier = Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        VionaButton(
            modifier = Modifier.weight(1f),
            enabled = isPositiveButtonEnable,
            onClick = if (isPositiveActionLongPress) positiveClickListener else positiveConfirmListener,
            onLongClick = positiveConfirmListener.takeIf { isPositiveActionLongPress },
        ) { Text(positiveActionTitle) }
        VionaButton(
            modifier = Modifier.weight(1f),
            onClick = if (isNegativeActionLongPress) negativeClickListener else negativeConfirmListener,
            onLongClick = negativeConfirmListener.takeIf { isNegativeActionLongPress },
            colors = negativeActionButtonColors,
        ) { Text(negativeActionTitle) }
    }
}
