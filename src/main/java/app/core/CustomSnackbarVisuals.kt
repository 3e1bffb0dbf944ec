/*
 * Carries the message, action and display options for one snackbar. It implements Material 3
 * SnackbarVisuals so a snackbar host can take it, and it adds custom layout and style fields.
 * Every field except message has a default.
 */
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Stable
data class CustomSnackbarVisuals(
    override val message: String,
    override val duration: SnackbarDuration = SnackbarDuration.Short,
    override val actionLabel: String? = null,
    override val withDismissAction: Boolean = false,
    val snackBarArrangement: Arrangement.Vertical = Arrangement.Top,
    val modifier: Modifier = Modifier,
    val snackbarStyle: SnackbarInAppType = SnackbarInAppType.SnackbarStyleSpec,
    val cornerRadius: Dp = 0.dp,
    val onAction: () -> Unit = {},
    val iconContentDescription: String? = null,
    val overrideStatusBarColor: Boolean = false,
) : SnackbarVisuals {
    // Overrides the data-class string so it begins with SnackbarVisuals, and function values such
    // as onAction print in their default lambda form.
    override fun toString(): String =
        "SnackbarVisuals(message=$message, duration=$duration, actionLabel=$actionLabel, " +
            "withDismissAction=$withDismissAction, snackBarArrangement=$snackBarArrangement, " +
            "modifier=$modifier, snackbarStyle=$snackbarStyle, cornerRadius=$cornerRadius, onAction=$onAction, " +
            "iconContentDescription=$iconContentDescription, overrideStatusBarColor=$overrideStatusBarColor)"
}
