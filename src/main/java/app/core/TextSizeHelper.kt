package app.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * Text sizes given as dimension resources: the size stays the dimension's, whatever font scale
 * the device is set to.
 */
object TextSizeHelper {
    @JvmStatic
    @Composable
    fun getTextSp(size: Dp): TextUnit = with(LocalDensity.current) { size.toSp() }

    /** This dimension in pixels at the current density. */
    @JvmStatic
    @Composable
    fun getSizePx(size: Dp): Float = with(LocalDensity.current) { size.toPx() }
}

/** This dimension as a text size; see [TextSizeHelper.getTextSp]. */
@Composable
fun Dp.getTextSp(): TextUnit = TextSizeHelper.getTextSp(this)

/** [fontSize] as a text size; see [TextSizeHelper.getTextSp]. */
@Composable
@JvmName("getTextSpOf")
fun getTextSp(fontSize: Dp): TextUnit = TextSizeHelper.getTextSp(fontSize)
