/*
 * Lays out a collapsing toolbar: every child is measured at its natural height. The smallest and
 * largest child heights become the collapsed and expanded bounds written into the shared state,
 * and the layout height is read back from that state. During placement the state's progress is
 * passed to progress listeners. Children with alignment data are moved between their collapsed and
 * expanded positions, parallax children are shifted up in proportion to how far the toolbar has
 * collapsed, and the rest sit at the top start corner.
 */
package app.core

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

class CollapsingToolbarMeasurePolicy(internal val collapsingToolbarState: CollapsingToolbarState) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeables = measurables.map {
            // Lower bounds drop to 0 and height is unbounded, so each child reports its own height
            // and not one forced by the parent.
            it.measure(constraints.copy(minWidth = 0, minHeight = 0, maxHeight = Int.MAX_VALUE))
        }
        val parentDataList = measurables.map { it.parentData }

        // With children 56 and 200 px tall and constraints 0 to 300, minHeight is 56 and maxHeight
        // is 200; with no children both are 0.
        val minHeight = placeables.minOfOrNull { it.height }
            ?.coerceIn(constraints.minHeight, constraints.maxHeight) ?: 0
        val maxHeight = placeables.maxOfOrNull { it.height }
            ?.coerceIn(constraints.minHeight, constraints.maxHeight) ?: 0
        val maxWidth = placeables.maxOfOrNull { it.width }
            ?.coerceIn(constraints.minWidth, constraints.maxWidth) ?: 0

        collapsingToolbarState.minHeight = minHeight
        collapsingToolbarState.maxHeight = maxHeight
        // Read only after both bounds are stored, since the state's height depends on them.
        val height = collapsingToolbarState.height

        return layout(maxWidth, height) {
            val progress = collapsingToolbarState.progress

            placeables.forEachIndexed { index, placeable ->
                val parentData = parentDataList[index]

                if (parentData is ProgressListenerParentData) {
                    // Called on every placement pass with the current progress.
                    parentData.progressListener?.onProgressUpdate(progress)
                }

                if (parentData is AlignmentParentData) {
                    val whenCollapsed = parentData.whenCollapsed
                    val whenExpanded = parentData.whenExpanded

                    val collapsed = whenCollapsed.align(
                        IntSize(placeable.width, placeable.height),
                        IntSize(maxWidth, height),
                        this@measure.layoutDirection
                    )
                    val expanded = whenExpanded.align(
                        IntSize(placeable.width, placeable.height),
                        IntSize(maxWidth, height),
                        this@measure.layoutDirection
                    )

                    // Move from the collapsed position towards the expanded one by the current progress
                    val offset = (expanded - collapsed) * progress
                    // For collapsed (0, 10), expanded (20, 100) and progress 0.5, the offset is
                    // (10, 45), giving position (10, 55).
                    val position = IntOffset(collapsed.x + offset.x, collapsed.y + offset.y)

                    // place, not placeRelative, because align has already applied the layout
                    // direction.
                    placeable.place(position.x, position.y)
                } else if (parentData is ParallaxParentData) {
                    val collapsedHeight = (1 - progress) * (maxHeight - minHeight)
                    // For progress 0.25, heights 200 and 56, and ratio 0.5, collapsedHeight is 108
                    // and the child moves up 54 px.
                    placeable.placeRelative(0, -(parentData.ratio * collapsedHeight).roundToInt())
                } else {
                    placeable.placeRelative(0, 0)
                }
            }
        }
    }
}
