/*
 * Defines the default shimmer look and a static CompositionLocal that supplies it to composables
 * lacking an explicit theme.
 */
package app.core

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Each cycle waits 1500 ms, then sweeps for 800 ms and restarts. DstIn keeps the content only
 * where the gradient is opaque, so only the alpha matters: 0.25 at the edges and 1.0 at the middle
 * stop of 0.5.
 */
val defaultShimmerTheme: ShimmerTheme = ShimmerTheme(
    animationSpec = infiniteRepeatable(
        animation = tween(
            durationMillis = 800,
            delayMillis = 1500,
            easing = LinearEasing
        ),
        repeatMode = RepeatMode.Restart,
    ),
    blendMode = BlendMode.DstIn,
    rotation = 15f,
    shaderColors = listOf(
        Color.Unspecified.copy(alpha = 0.25f),
        Color.Unspecified.copy(alpha = 1.0f),
        Color.Unspecified.copy(alpha = 0.25f),
    ),
    shaderColorStops = listOf(0.0f, 0.5f, 1.0f),
    shimmerWidth = 400.dp,
)

/**
 * CompositionLocal providing the [ShimmerTheme]; defaults to [defaultShimmerTheme].
 */
val LocalShimmerTheme = staticCompositionLocalOf { defaultShimmerTheme }
