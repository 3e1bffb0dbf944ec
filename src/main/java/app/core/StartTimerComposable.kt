package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Counts [time] seconds down into [timerTime] as mm:ss, once a second, and calls [onFinishedTimer]
 * at zero.
 */
@Composable
fun StartTimerComposable(time: Int, timerTime: MutableState<String>, onFinishedTimer: () -> Unit) {
    LaunchedEffect(time) {
        for (left in time downTo 0) {
            timerTime.value = String.format("%02d:%02d", left / 60, left % 60)
            if (left > 0) delay(1000)
        }
        onFinishedTimer()
    }
}
