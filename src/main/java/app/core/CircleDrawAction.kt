/*
 * Compose draw callback that fills a circle of the given color and radius, centered in the
 * DrawScope it is invoked with.
 */
package app.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class CircleDrawAction(private val variant: Int, private val color: Color, private val radius: Float) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        when (variant) {
            0 -> scope.drawCircle(color = color, radius = radius)
            else -> scope.drawCircle(color = color, radius = radius)
        }
    }
}
