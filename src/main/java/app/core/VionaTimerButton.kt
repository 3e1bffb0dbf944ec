package app.core

import androidx.compose.foundation.layout.Row
import androidx.compose.material.ButtonColors
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.delay

/**
 * [VionaButton] showing a countdown of [timerValue] milliseconds, [timerDelayValue] of which have
 * already gone; when it reaches zero [timerStateChangeAction] runs, and in loop mode the countdown
 * starts over. Taps and long taps go to the two listeners; [isRtl] is TextUtils' layout direction;
 * [label], when given, is the button's word before the countdown.
 */
@Composable
fun VionaButton(
    modifier: Modifier = Modifier,
    isRtl: Int,
    isEnable: Boolean,
    buttonColors: ButtonColors,
    timerValue: Int,
    timerVisibility: Boolean,
    timerStateChangeAction: () -> Unit,
    onButtonClickListener: () -> Unit,
    timerDelayValue: Int,
    timerLoopModeEnabled: Boolean,
    onLongClickListener: () -> Unit,
    timerTextColor: Color,
    label: String? = null,
) {
    var remaining by remember(timerValue) { mutableIntStateOf((timerValue - timerDelayValue).coerceAtLeast(0)) }
    LaunchedEffect(timerValue, timerLoopModeEnabled) {
        while (true) {
            while (remaining > 0) {
                delay(1000)
                remaining = (remaining - 1000).coerceAtLeast(0)
            }
            timerStateChangeAction()
            if (!timerLoopModeEnabled || timerValue <= 0) break
            remaining = timerValue
        }
    }
    VionaButton(
        modifier = modifier,
        enabled = isEnable,
        onClick = onButtonClickListener,
        onLongClick = onLongClickListener,
        colors = buttonColors,
    ) {
        Row {
            label?.let { Text(text = "$it  ", color = timerTextColor) }
            if (timerVisibility) {
                val seconds = (remaining / 1000).toString().convertToArabicNumber()
                Text(text = if (isRtl == 1) "\u200F$seconds" else seconds, color = timerTextColor)
            }
        }
    }
}
