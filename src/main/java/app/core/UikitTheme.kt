package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The UI kit's colours, the same palette as AppTheme.extraColors. */
object UikitTheme {
    val uikitColors: ExtraColors
        @Composable
        @ReadOnlyComposable
        get() = LocalExtraColors.current
}
