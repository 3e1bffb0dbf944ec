package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.delay

/**
 * Counts [millisInFuture] down by seconds, drawing [content] with the time left as "m:ss", and
 * calls [onTickFinish] at zero. A new [time] starts the count again.
 */
@Composable
fun Timer(
    time: Any?,
    millisInFuture: Long,
    onTickFinish: () -> Unit,
    content: @Composable (String) -> Unit,
) {
    var left by remember(time) { mutableLongStateOf(millisInFuture) }
    LaunchedEffect(time) {
        while (left > 0) {
            delay(minOf(TICK, left))
            left = (left - TICK).coerceAtLeast(0)
        }
        onTickFinish()
    }
    val seconds = (left + TICK - 1) / TICK
    content("%d:%02d".format(seconds / 60, seconds % 60))
}

private const val TICK = 1000L
