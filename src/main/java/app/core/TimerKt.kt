/*
 * Draws a white text label sized from a headline dimension and passes its remembered text, the
 * time and the finish callback to StartTimerComposable.
 */
package app.core

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import cab.snapp.driver.common.R

@Composable
fun TimerComponent(
    modifier: Modifier,
    time: Int,
    onFinishedTimer: () -> Unit,
) {
    // Remembered so recomposition keeps the latest text instead of resetting it to empty.
    val timerTime = remember { mutableStateOf("") }
    Text(
        text = timerTime.value,
        modifier = modifier,
        color = Color.White,
        fontSize = getTextSp(
            dimensionResource(
                R.dimen.headline_4_max_text_size
            )
        )
    )

    StartTimerComposable(time, timerTime, onFinishedTimer)
}
