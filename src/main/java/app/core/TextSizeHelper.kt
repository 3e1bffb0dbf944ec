package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/** Converts the kit's dp sizes for text and drawing at the current density. */
object TextSizeHelper {
    /** [dp] as a text size that ignores the font scale, as the dimension resources mean it. */
    @Composable
    @ReadOnlyComposable
    fun getTextSp(dp: Dp): TextUnit = with(LocalDensity.current) { (dp.toPx() / fontScale).toSp() }

    @Composable
    @ReadOnlyComposable
    fun getSizePx(dp: Dp): Float = with(LocalDensity.current) { dp.toPx() }
}
