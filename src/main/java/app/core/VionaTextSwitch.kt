package app.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * [VionaSwitch] with its on and off texts drawn in their own colours, a top margin, and a loading
 * spinner over it while [loadingVisibility]; a tap goes to [onClick].
 */
@Composable
fun VionaSwitch(
    modifier: Modifier = Modifier,
    textColor: Color,
    backgroundColor: Color,
    textOn: String,
    textOff: String,
    textOnColor: Color,
    textOffColor: Color,
    topPaddingBiasDp: Dp,
    state: Boolean,
    loadingVisibility: Boolean,
    onClick: () -> Unit,
) {
    Box(modifier = modifier.padding(top = topPaddingBiasDp), contentAlignment = Alignment.Center) {
        VionaSwitch(
            width = 160.dp,
            height = 40.dp,
            checkedTrackColor = textColor,
            uncheckedTrackColor = backgroundColor,
            thumbSize = 32.dp,
            checkedText = textOn,
            uncheckedText = textOff,
            textColor = textOffColor,
            checkedTextColor = textOnColor,
            checked = state,
            onCheckedChange = { onClick() },
        )
        if (loadingVisibility) CircularProgressIndicator(modifier = Modifier.padding(4.dp))
    }
}
