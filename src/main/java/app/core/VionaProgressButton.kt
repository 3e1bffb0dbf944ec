/*
 * Draws a button over a two-layer background whose solid part shrinks as a timer runs. A local
 * tick counter advances the elapsed time, and the fill width is the fraction still left. The inner
 * button is made transparent so the fill shows through it.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/**
 * [VionaButton] whose background empties as time runs out: the button's time is [progressStart]
 * milliseconds, [progressCurrent] of which have gone; the filled part shrinks toward the end that
 * [layoutDirection] (TextUtils' direction, 1 = right to left) starts from.
 */
@Composable
fun VionaButton(
    isLoading: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    hasProgress: Boolean,
    progressStart: Int,
    progressCurrent: Int,
    containerColor: Color,
    layoutDirection: Int,
    contentColor: ButtonColors,
    content: @Composable RowScope.() -> Unit,
) {
    // Keyed on both inputs, so a caller passing a new start or current value resets the count to
    // progressCurrent instead of continuing the old one.
    var elapsed by remember(progressStart, progressCurrent) { mutableIntStateOf(progressCurrent) }
    if (hasProgress) {
        LaunchedEffect(progressStart, progressCurrent) {
            // Ticks every TICK_MILLIS until the total is reached. The effect restarts on the same
            // keys as the state, and the last tick can overshoot the total.
            while (elapsed < progressStart) {
                delay(TICK_MILLIS)
                elapsed += TICK_MILLIS.toInt()
            }
        }
    }
    // The fraction still left, clamped to 0..1: a total of 5000 ms with 2000 elapsed gives 0.6, so
    // the fill covers 60% of the width. Without progress, or with a total of zero or less, the
    // fill stays full.
    val remaining = if (hasProgress && progressStart > 0) ((progressStart - elapsed).toFloat() / progressStart).coerceIn(0f, 1f) else 1f
    Box(modifier = modifier.clip(RoundedCornerShape(8.dp)).background(containerColor.copy(alpha = 0.5f))) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(remaining)
                .align(if (layoutDirection == 1) androidx.compose.ui.Alignment.CenterEnd else androidx.compose.ui.Alignment.CenterStart)
                .background(containerColor)
        )
        VionaButton(
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            isLoading = isLoading,
            onClick = onClick,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent,
                contentColor = contentColor.contentColor(enabled).value,
                disabledBackgroundColor = Color.Transparent,
            ),
            content = content,
        )
    }
}

private const val TICK_MILLIS = 100L
