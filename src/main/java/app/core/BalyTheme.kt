package app.core

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

private val extraColors = ExtraColors()

private val colors = lightColors(
    primary = extraColors.primary,
    primaryVariant = extraColors.bluePrimaryVariant,
    secondary = extraColors.green,
    secondaryVariant = extraColors.greenDark,
    background = extraColors.background,
    surface = Color.White,
    error = extraColors.red,
    onPrimary = Color.White,
    onSecondary = Color.White,
    onBackground = extraColors.gray08,
    onSurface = extraColors.gray08,
    onError = Color.White,
)

// The headlines at the uikit's headline sizes (dimens_uikit.xml): Material's own (96sp down to 34sp) don't fit the
// screens that use them for a price, a name or a row's title.
private val typography = Typography(
    h1 = TextStyle(fontWeight = FontWeight.Medium, fontSize = 34.sp),
    h2 = TextStyle(fontWeight = FontWeight.Medium, fontSize = 28.sp),
    h3 = TextStyle(fontWeight = FontWeight.Medium, fontSize = 24.sp),
    h4 = TextStyle(fontWeight = FontWeight.Medium, fontSize = 20.sp),
)

/**
 * The app's Compose theme: Material's colours and typography (for the screens written with either
 * Material version) with AppTheme's extra colours and component styles.
 */
@Composable
fun BalyTheme(content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalExtraColors provides extraColors,
        LocalAppComponents provides AppComponents(),
    ) {
        androidx.compose.material3.MaterialTheme(
            colorScheme = lightColorScheme(
                primary = colors.primary,
                onPrimary = colors.onPrimary,
                secondary = colors.secondary,
                background = colors.background,
                onBackground = colors.onBackground,
                surface = colors.surface,
                onSurface = colors.onSurface,
                error = colors.error,
            ),
        ) {
            MaterialTheme(colors = colors, typography = typography, content = content)
        }
    }
}
