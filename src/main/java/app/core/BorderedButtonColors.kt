package app.core

import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/**
 * Button colours that also carry the colour of the button's border; a null border draws none.
 */
@Immutable
class BorderedButtonColors(
    private val colors: ButtonColors,
    val borderColor: Color?,
) : ButtonColors {
    @Composable
    override fun backgroundColor(enabled: Boolean): State<Color> = colors.backgroundColor(enabled)

    @Composable
    override fun contentColor(enabled: Boolean): State<Color> = colors.contentColor(enabled)
}
