package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup

/** Where a tooltip stands against its anchor. */
enum class TooltipLayoutBase { Above, Below }

/** Where along the anchor's width the tooltip stands, from 0 (start) to 1 (end). */
class PercentOffsetState(val xPercentage: Float = 0.5f)

/**
 * A text tooltip above or below its anchor. It stays until the driver taps it or outside it;
 * then its key is stored as shown, so it never shows again.
 */
@Composable
fun Tooltip(layout: TooltipLayoutBase, offset: PercentOffsetState, verticalMargin: Dp, key: String, tooltipManager: TooltipPreferences, text: String) {
    var visible by remember { mutableStateOf(true) }
    var popupHeight by remember { mutableStateOf(0) }
    if (!visible) return
    val dismiss = {
        visible = false
        tooltipManager.markTooltipAsShown(key)
        tooltipManager.clearLastShownTooltip()
    }
    val margin = with(LocalDensity.current) { verticalMargin.roundToPx() }
    val below = layout == TooltipLayoutBase.Below
    Popup(
        alignment = if (offset.xPercentage > 0.5f) (if (below) Alignment.BottomEnd else Alignment.TopEnd) else (if (below) Alignment.BottomStart else Alignment.TopStart),
        offset = IntOffset(0, if (below) popupHeight + margin else -(popupHeight + margin)),
        onDismissRequest = dismiss
    ) {
        Text(
            text = text,
            color = Color.White,
            modifier = Modifier.onSizeChanged { popupHeight = it.height }.clickable(onClick = dismiss).background(Color(0xFF37474F), RoundedCornerShape(8.dp)).padding(horizontal = 12.dp, vertical = 8.dp)
        )
    }
}
