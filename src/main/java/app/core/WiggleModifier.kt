/*
 * Wraps a given Modifier so its content keeps rotating back and forth, giving a shaking effect.
 */
package app.core

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.animateFloat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate

internal object WiggleModifier {

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val infiniteTransition = rememberInfiniteTransition(label = "WiggleAnimation")
        // Rotation runs linearly from -4 to 4 degrees in 250 ms and then reverses, so one full
        // back-and-forth cycle takes 500 ms. The remembered transition keeps running across
        // recompositions.
        val rotation by infiniteTransition.animateFloat(
            initialValue = -4.0f,
            targetValue = 4.0f,
            animationSpec = infiniteRepeatable(
                animation = tween(250, easing = LinearEasing),
                repeatMode = RepeatMode.Reverse
            ),
            label = "WiggleAnimation"
        )

        return modifier.rotate(rotation)
    }
}
