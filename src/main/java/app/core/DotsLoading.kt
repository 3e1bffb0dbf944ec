/*
 * Draws three circular dots in a row whose opacity pulses between 0.2 and 1 while something loads,
 * each dot's pulse starting later than the one before.
 */
package app.core

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Three dots that fade in turn while something loads; [size] is the width of the row. */
@Composable
fun DotsLoading(
    modifier: Modifier = Modifier,
    size: Dp = 24.dp,
    color: Color = MaterialTheme.colors.primary,
) {
    // One infinite transition is remembered across recompositions and drives all three alpha
    // animations.
    val transition = rememberInfiniteTransition(label = "dots")
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(size / 8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each dot is size/4 wide with size/8 gaps: for 24 dp that is three 6 dp dots and two 3 dp
        // gaps, 24 dp in all. The tween runs 600 ms after an index × 200 ms delay (0, 200, 400 ms)
        // and reverses on each repeat.
        repeat(3) { index ->
            val alpha = transition.animateFloat(
                initialValue = 0.2f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(tween(600, delayMillis = index * 200), RepeatMode.Reverse),
                label = "dot$index",
            ).value
            // alpha comes before background in the chain, so the whole circle fades.
            Box(
                modifier = Modifier
                    .size(size / 4)
                    .alpha(alpha)
                    .background(color, CircleShape),
            )
        }
    }
}
