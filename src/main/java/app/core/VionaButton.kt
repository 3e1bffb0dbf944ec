/*
 * Draws a full-width button with a minimum height of 48dp, an optional divider above, and an
 * optional border. While loading it shows a spinner and takes no clicks. With animate on, its
 * background alpha pulses in an endless loop. Its colours come from ButtonColors using enabled
 * only, so a loading button keeps its enabled colours.
 */
package app.core

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/**
 * The kit's button. While [isLoading] it shows a spinner instead of its content and takes no
 * clicks; [animate] makes it pulse to draw the eye; [onLongClick] is called on a long press.
 * Its label is [text] or [content]; [divider] draws a line above it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun VionaButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    animate: Boolean = false,
    onClick: () -> Unit = {},
    onLongClick: (() -> Unit)? = null,
    colors: ButtonColors = AppTheme.components.button.primary(),
    shape: Shape = RoundedCornerShape(8.dp),
    loadingColor: Color = colors.contentColor(enabled).value,
    divider: Boolean = false,
    text: (@Composable () -> Unit)? = null,
    content: @Composable RowScope.() -> Unit = {},
) {
    // The factor runs from 1 down to 0.7 over 700 ms and back again in reverse, for as long as
    // animate stays true.
    val pulse = if (animate) {
        rememberInfiniteTransition(label = "pulse").animateFloat(
            initialValue = 1f,
            targetValue = 0.7f,
            animationSpec = infiniteRepeatable(tween(700), RepeatMode.Reverse),
            label = "pulse",
        ).value
    } else {
        // Without animation the factor is 1, so the background alpha is left as it is.
        1f
    }
    // Only BorderedButtonColors carries a border colour. Any other colours give null here, and no
    // border is drawn.
    val border = (colors as? BorderedButtonColors)?.borderColor
    Column(modifier = modifier) {
        // The divider sits above the button inside the Column and is not clipped to the button's
        // shape.
        if (divider) Divider()
        // The background alpha is multiplied by the pulse. For example, an opaque colour (alpha 1)
        // drops to 0.7 at the low point, and a colour with alpha 0.5 drops to 0.35. Clicks need
        // both enabled and not loading.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 48.dp)
                .clip(shape)
                .background(colors.backgroundColor(enabled).value.copy(alpha = colors.backgroundColor(enabled).value.alpha * pulse), shape)
                .then(if (border != null) Modifier.border(BorderStroke(1.dp, border), shape) else Modifier)
                .combinedClickable(
                    enabled = enabled && !isLoading,
                    role = Role.Button,
                    onLongClick = onLongClick,
                    onClick = onClick,
                )
                .padding(horizontal = 16.dp, vertical = 8.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The spinner replaces the label while it shows. The 48dp minimum height keeps the
            // button's size close to its size with a label.
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp), color = loadingColor, strokeWidth = 2.dp)
            } else {
                // Text and icons in the label take the button's content colour unless they set
                // their own.
                CompositionLocalProvider(LocalContentColor provides colors.contentColor(enabled).value) {
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // When both are given, text comes first in the row, then content.
                        text?.invoke()
                        content()
                    }
                }
            }
        }
    }
}
