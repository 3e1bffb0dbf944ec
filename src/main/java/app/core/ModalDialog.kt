/*
 * Draws the app's modal dialog in Compose. When visible, a platform Dialog holds a Surface whose
 * scrolling column shows the optional close icon, icon, title and description, then the caller's
 * content, then the buttons. isCancelable gates back-press dismissal, outside-tap dismissal and
 * the close icon together. ModalDialogButtons builds each button only when its text is given, and
 * lays the buttons out either in a row of equal widths or in a full-width column; with neither
 * text it draws nothing. Unless the caller passes its own onDismiss, the dismiss button calls
 * onDismissRequest.
 */
package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonColors
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * The app's modal dialog: an optional icon, title and description, then [content], then up to
 * two buttons side by side or stacked ([buttonsOrientation]). Nothing shows unless [isVisible].
 * The close icon, the back key and a tap outside ask for [onDismissRequest] as allowed; a dialog
 * that is not [isCancelable] offers none of them.
 */
@Composable
fun ModalDialog(
    modifier: Modifier = Modifier,
    isVisible: Boolean = true,
    title: String? = null,
    description: String? = null,
    icon: Painter? = null,
    isCancelable: Boolean = true,
    showCloseIcon: Boolean = false,
    closeIcon: Painter? = null,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    onDismissRequest: () -> Unit = {},
    confirmButtonText: String? = null,
    onConfirm: () -> Unit = {},
    onConfirmLongClick: (() -> Unit)? = null,
    isConfirmEnabled: Boolean = true,
    buttonColors: ButtonColors? = null,
    isLoading: Boolean = false,
    dismissButtonText: String? = null,
    onDismiss: () -> Unit = onDismissRequest,
    onDismissLongClick: (() -> Unit)? = null,
    secondaryButtonColors: ButtonColors? = null,
    buttonsOrientation: Orientation = Orientation.Horizontal,
    isFullScreen: Boolean = false,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    // When the dialog is hidden nothing is composed, so the Dialog leaves the composition instead
    // of showing an empty window.
    if (!isVisible) return
    // Back and outside taps dismiss only when isCancelable and their own flag are both true; with
    // isCancelable false and dismissOnBackPress true, for example, back is ignored. A full-screen
    // dialog turns off the platform's default width so it can fill the window.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = isCancelable && dismissOnBackPress,
            dismissOnClickOutside = isCancelable && dismissOnClickOutside,
            usePlatformDefaultWidth = !isFullScreen,
        ),
    ) {
        // A full-screen dialog fills the window with square corners; otherwise the dialog takes
        // the full allowed width with 16dp corners.
        Surface(
            modifier = if (isFullScreen) modifier.fillMaxSize() else modifier.fillMaxWidth(),
            shape = RoundedCornerShape(if (isFullScreen) 0.dp else 16.dp),
            color = MaterialTheme.colors.surface,
        ) {
            // The column scrolls, so tall content stays reachable in a short window.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The close icon needs both flags, and it calls onDismissRequest, the same
                // callback used for back and outside taps.
                if (showCloseIcon && isCancelable) {
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                        IconButton(onClick = onDismissRequest) {
                            // When no closeIcon is given, the kit's close drawable is used.
                            Icon(
                                painter = closeIcon ?: androidx.compose.ui.res.painterResource(cab.snapp.uikit.driver.R.drawable.ic_close),
                                contentDescription = null,
                            )
                        }
                    }
                }
                icon?.let { Image(painter = it, contentDescription = null, modifier = Modifier.size(64.dp)) }
                title?.let {
                    Text(text = it, style = MaterialTheme.typography.h6, textAlign = TextAlign.Center, modifier = Modifier.padding(top = 8.dp))
                }
                description?.let {
                    Text(text = it, style = MaterialTheme.typography.body2, textAlign = TextAlign.Center, modifier = Modifier.padding(top = 8.dp))
                }
                content()
                // The arguments are passed by position, so their order must match
                // ModalDialogButtons' parameters.
                ModalDialogButtons(
                    confirmButtonText, onConfirm, onConfirmLongClick, isConfirmEnabled, buttonColors, isLoading,
                    dismissButtonText, onDismiss, onDismissLongClick, secondaryButtonColors, buttonsOrientation,
                )
            }
        }
    }
}

@Composable
private fun ModalDialogButtons(
    confirmButtonText: String?,
    onConfirm: () -> Unit,
    onConfirmLongClick: (() -> Unit)?,
    isConfirmEnabled: Boolean,
    buttonColors: ButtonColors?,
    isLoading: Boolean,
    dismissButtonText: String?,
    onDismiss: () -> Unit,
    onDismissLongClick: (() -> Unit)?,
    secondaryButtonColors: ButtonColors?,
    orientation: Orientation,
) {
    // Each button is a composable that takes its layout modifier, or null when its text is null,
    // so the chosen orientation decides its width. Only the confirm button shows loading and the
    // enabled flag, and its colours fall back to the theme's primary button.
    val confirm: (@Composable (Modifier) -> Unit)? = confirmButtonText?.let { text ->
        { m -> VionaButton(modifier = m, enabled = isConfirmEnabled, isLoading = isLoading, onClick = onConfirm, onLongClick = onConfirmLongClick, colors = buttonColors ?: AppTheme.components.button.primary()) { Text(text) } }
    }
    val dismiss: (@Composable (Modifier) -> Unit)? = dismissButtonText?.let { text ->
        { m -> VionaButton(modifier = m, onClick = onDismiss, onLongClick = onDismissLongClick, colors = secondaryButtonColors ?: AppTheme.components.button.secondary()) { Text(text) } }
    }
    // With neither text, no container is drawn, so no top padding is added either.
    if (confirm == null && dismiss == null) return
    // Vertical stacks confirm above dismiss, each at full width. Horizontal gives each button
    // weight 1, so a single button fills the row and two buttons share it equally.
    if (orientation == Orientation.Vertical) {
        Column(modifier = Modifier.fillMaxWidth().padding(top = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            confirm?.invoke(Modifier.fillMaxWidth())
            dismiss?.invoke(Modifier.fillMaxWidth())
        }
    } else {
        Row(modifier = Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            confirm?.invoke(Modifier.weight(1f))
            dismiss?.invoke(Modifier.weight(1f))
        }
    }
}
