/*
 * A box fades the tooltip in and out as a shared Boolean state flips, so whoever holds that state
 * shows or hides it.
 */
package app.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/** [tooltipBody] over its parent while [shown] holds true. */
@Composable
fun Tooltip(shown: MutableState<Boolean>, tooltipBody: @Composable () -> Unit, modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        // Reading shown.value here subscribes the composition, so any write to it recomposes and
        // starts the fade.
        AnimatedVisibility(visible = shown.value, enter = fadeIn(), exit = fadeOut()) {
            tooltipBody()
        }
    }
}
