/*
 * Draws a pill-shaped switch whose track colour, label text, label side and thumb offset all
 * follow checked. The offset animates, so the thumb slides between the two ends. The whole track,
 * padding included, is the click target, and the state stays with the caller.
 */
package app.core

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * A wide switch with its state written on the track: the thumb sits at the end when [checked] and
 * at the start otherwise, and the text on the other side says the state. A click calls
 * [onCheckedChange]; the caller changes [checked].
 */
@Composable
fun VionaSwitch(
    modifier: Modifier = Modifier,
    width: Dp,
    height: Dp,
    checkedTrackColor: Color,
    uncheckedTrackColor: Color,
    thumbPadding: Dp = 4.dp,
    thumbSize: Dp,
    checkedText: String = "",
    uncheckedText: String = "",
    thumbColor: Color = Color.White,
    textColor: Color = Color.Unspecified,
    checkedTextColor: Color = thumbColor,
    checked: Boolean,
    enabled: Boolean = true,
    onCheckedChange: () -> Unit,
    textSize: TextUnit = TextUnit.Unspecified,
) {
    // The padding sits inside the track, so the thumb travels the width minus its size and both
    // paddings: 160 dp wide, a 32 dp thumb and 4 dp padding give 120 dp.
    val thumbOffset by animateDpAsState(if (checked) width - thumbSize - thumbPadding * 2 else 0.dp, label = "thumb")
    // A corner radius of half the height rounds both ends fully.
    Box(
        modifier = modifier
            .size(width, height)
            .background(if (checked) checkedTrackColor else uncheckedTrackColor, RoundedCornerShape(height / 2))
            .clickable(enabled = enabled, role = Role.Switch, onClick = onCheckedChange)
            .padding(thumbPadding),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The label sits on the side away from the thumb (start when checked, end when not). It is
        // drawn first, so the thumb is drawn over it where they overlap.
        Text(
            text = if (checked) checkedText else uncheckedText,
            color = if (checked) checkedTextColor else textColor,
            fontSize = textSize,
            modifier = Modifier.align(if (checked) Alignment.CenterStart else Alignment.CenterEnd).padding(horizontal = 8.dp),
        )
        Box(
            modifier = Modifier
                .offset(x = thumbOffset)
                .size(thumbSize)
                .background(thumbColor, CircleShape),
        )
    }
}
