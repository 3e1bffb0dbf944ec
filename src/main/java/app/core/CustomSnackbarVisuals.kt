package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The defaults give a short, top-aligned snackbar with square corners and no action. onAction does
 * nothing unless a lambda is passed in.
 */
@Stable
data class CustomSnackbarVisuals(
    override val message: String,
    override val duration: SnackbarDuration = SnackbarDuration.Short,
    override val actionLabel: String? = null,
    override val withDismissAction: Boolean = false,
    val verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    val modifier: Modifier = Modifier,
    val type: SnackbarType = SnackbarType.SnackbarStyleSpec,
    val cornerRadius: Dp = 0.dp,
    val onAction: () -> Unit = {},
    val contentDescriptionIcon: String? = null,
    val overrideStatusBar: Boolean = false,
) : SnackbarVisuals {
    // This prints the name SnackbarVisuals, not the class name, and lists every field, including
    // the modifier and the lambda.
    override fun toString(): String =
        "SnackbarVisuals(message=$message, duration=$duration, actionLabel=$actionLabel, " +
            "withDismissAction=$withDismissAction, verticalArrangement=$verticalArrangement, " +
            "modifier=$modifier, type=$type, cornerRadius=$cornerRadius, onAction=$onAction, " +
            "contentDescriptionIcon=$contentDescriptionIcon, overrideStatusBar=$overrideStatusBar)"
}
