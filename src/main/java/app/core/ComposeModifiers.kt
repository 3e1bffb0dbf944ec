package app.core

import androidx.annotation.DimenRes
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit

/** Flips the content horizontally in a right-to-left layout. */
fun Modifier.mirror(): Modifier = composed {
    if (LocalLayoutDirection.current == LayoutDirection.Rtl) scale(scaleX = -1f, scaleY = 1f) else this
}

/** Clips to a rounded rectangle whose corner radius is the dimension [radius]. */
fun Modifier.clipRounded(@DimenRes radius: Int): Modifier = composed {
    clip(RoundedCornerShape(dimensionResource(radius)))
}

/** This size in dp as a text size; see [TextSizeHelper.getTextSp]. */
val Float.textSp: TextUnit
    @JvmName("floatTextSp") @Composable get() = Dp(this).getTextSp()

/** The dimension as a text size; see [TextSizeHelper.getTextSp]. */
val Dp.textSp: TextUnit
    @JvmName("dpTextSp") @Composable get() = getTextSp()
