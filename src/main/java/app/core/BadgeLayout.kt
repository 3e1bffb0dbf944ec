package app.core

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Lays a badge out at least as wide as it is tall, so a short count stays a circle; an invisible
 * badge takes no space.
 */
class BadgeLayout(private val isVisible: Boolean) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        if (!isVisible) return scope.layout(0, 0) {}
        val width = maxOf(placeable.width, placeable.height)
        return scope.layout(width, placeable.height) {
            placeable.placeRelative((width - placeable.width) / 2, 0)
        }
    }
}
