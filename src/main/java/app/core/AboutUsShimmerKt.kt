/*
 * Draws the loading placeholder for the about text: six rounded grey bars stacked in a column, the
 * last one shorter.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The grey lines shown in place of the about text while it loads. */
object AboutUsShimmerKt {
    @Composable
    fun AboutUsShimmer() {
        Column {
            // Bars 0 to 4 span the full width and bar 5 spans 60%, so the block ends like a
            // paragraph.
            repeat(6) { line ->
                val width = if (line == 5) 0.6f else 1f
                SpacerHeightLine(width)
            }
        }
    }

    @Composable
    private fun SpacerHeightLine(width: Float) {
        // Each bar is 14dp tall with 6dp above and below, so the six bars take 156dp in all.
        Box(
            modifier = Modifier
                .padding(vertical = 6.dp)
                .fillMaxWidth(width)
                .height(14.dp)
                .background(AppTheme.extraColors.gray03, RoundedCornerShape(4.dp)),
        )
    }
}
