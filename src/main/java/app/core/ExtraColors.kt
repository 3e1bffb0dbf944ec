/*
 * Bundles the colour tokens into one immutable value with a default for each. A theme can change a
 * few of them through named arguments or copy and keep the rest. @Immutable lets Compose skip
 * recomposing readers when the same instance comes again. Colours are ARGB longs, so the leading
 * 0x0A and 0x3D make the two white entries mostly transparent.
 */
package app.core

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The app's colours beyond Material's palette, read through AppTheme.extraColors.
 */
@Immutable
data class ExtraColors(
    val primary: Color = Color(0xFF1F6FEB),
    val bluePrimaryVariant: Color = Color(0xFF1553B0),
    val blueDark: Color = Color(0xFF1A4FA0),
    val blueDeepDark: Color = Color(0xFF0E2A5C),
    val deepBlue: Color = Color(0xFF12357A),
    val lightBlue: Color = Color(0xFFE3EEFD),
    val background: Color = Color(0xFFF7F8FA),
    val backgroundInverse: Color = Color(0xFFFFFFFF),
    val inverse: Color = Color(0xFF1E242C),
    val gray01: Color = Color(0xFFEFF1F4),
    val gray02: Color = Color(0xFFEFF1F4),
    val gray03: Color = Color(0xFFE2E5EA),
    val gray04: Color = Color(0xFFCDD2D9),
    val gray05: Color = Color(0xFFA9B0BA),
    val gray06: Color = Color(0xFF7D8591),
    val gray07: Color = Color(0xFF535B66),
    val gray08: Color = Color(0xFF1E242C),
    val gray2: Color = Color(0xFFA9B0BA),
    val red: Color = Color(0xFFD93025),
    val redDark: Color = Color(0xFFA8231B),
    val green: Color = Color(0xFF12A150),
    val greenDark: Color = Color(0xFF0B7A3B),
    val yellow: Color = Color(0xFFF5B400),
    val whiteTransparent4: Color = Color(0x0AFFFFFF),
    val whiteAlpha24: Color = Color(0x3DFFFFFF),
    val unavailable: Color = Color(0xFFA9B0BA),
    val tooltipTextColor: Color = Color(0xFFFFFFFF),
    val collapsingToolbar: CollapsingAppbarColors = CollapsingAppbarColors(),
)

/**
 * As a static local, changing the provided value recomposes the whole provided subtree rather than
 * only its readers. Readers with no provider above them get a default ExtraColors().
 */
val LocalExtraColors = staticCompositionLocalOf { ExtraColors() }
