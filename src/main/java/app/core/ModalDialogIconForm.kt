/*
 * Maps the icon-and-body dialog form onto ModalDialog, forcing right-to-left layout when isRtl is
 * true and otherwise keeping the surrounding direction.
 */
package app.core

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

/** The modal dialog in the form the favourite-place limit dialog calls it: an icon, a body and one action. */
@Composable
fun ModalDialog(
    painter: Painter,
    dismissOnClickOutside: Boolean,
    title: String,
    body: String,
    showSecondaryAction: Boolean,
    confirmText: String,
    iconTint: Color,
    visible: Boolean,
    dialogColors: ButtonColors,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    isRtl: Boolean,
    content: @Composable ColumnScope.() -> Unit,
) {
    // When isRtl is false, the inherited direction is kept rather than forced to left-to-right.
    val direction = if (isRtl) LayoutDirection.Rtl else LocalLayoutDirection.current
    // The provided direction reaches the whole dialog, including its texts, content and button.
    CompositionLocalProvider(LocalLayoutDirection provides direction) {
        ModalDialog(
            isVisible = visible,
            title = title,
            description = body,
            icon = painter,
            dismissOnClickOutside = dismissOnClickOutside,
            onDismissRequest = onDismiss,
            confirmButtonText = confirmText,
            onConfirm = onConfirm,
            buttonColors = dialogColors,
            dismissButtonText = null.takeIf { showSecondaryAction },
            content = content,
        )
    }
}
