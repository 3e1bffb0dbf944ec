package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * The app's own theme values beside Material's, provided by BalyTheme.
 */
object AppTheme {
    val extraColors: ExtraColors
        @Composable
        @ReadOnlyComposable
        get() = LocalExtraColors.current

    val components: AppComponents
        @Composable
        @ReadOnlyComposable
        get() = LocalAppComponents.current
}
