package app.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The background and border colours of the financial screens' bordered boxes, from the theme. */
object BackgroundColors {
    val backgroundColor: Color
        @Composable get() = AppTheme.extraColors.background

    val borderColor: Color
        @Composable get() = AppTheme.extraColors.gray03
}
