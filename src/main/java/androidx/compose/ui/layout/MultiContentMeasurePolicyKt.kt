/*
 * Wraps a MultiContentMeasurePolicy in a MeasurePolicy that forwards measurement and all four
 * intrinsic queries to it. Each forwarder ignores the flat measurables list it receives. It passes
 * getChildrenOfVirtualChildren(), called on the current scope, in its place, along with the
 * caller's constraints, height or width unchanged.
 */
package androidx.compose.ui.layout

import androidx.compose.ui.node.getChildrenOfVirtualChildren
import androidx.compose.ui.unit.Constraints

/**
 * Adapts a [MultiContentMeasurePolicy] to a [MeasurePolicy] by handing it the children grouped
 * per content slot instead of the flat list of measurables.
 */
public fun createMeasurePolicy(measurePolicy: MultiContentMeasurePolicy): MeasurePolicy =
    object : MeasurePolicy {
        // Runs inside measurePolicy.run so the wrapped policy's scope-receiver measure resolves
        // with this MeasureScope as its receiver.
        override fun MeasureScope.measure(
            measurables: List<Measurable>,
            constraints: Constraints,
        ): MeasureResult =
            measurePolicy.run {
                measure(getChildrenOfVirtualChildren(), constraints)
            }

        // The intrinsic forwarders follow the same pattern: they drop the flat list and pass only
        // the size limit through.
        override fun IntrinsicMeasureScope.minIntrinsicWidth(
            measurables: List<IntrinsicMeasurable>,
            height: Int,
        ): Int =
            measurePolicy.run {
                minIntrinsicWidth(getChildrenOfVirtualChildren(), height)
            }

        override fun IntrinsicMeasureScope.minIntrinsicHeight(
            measurables: List<IntrinsicMeasurable>,
            width: Int,
        ): Int =
            measurePolicy.run {
                minIntrinsicHeight(getChildrenOfVirtualChildren(), width)
            }

        override fun IntrinsicMeasureScope.maxIntrinsicWidth(
            measurables: List<IntrinsicMeasurable>,
            height: Int,
        ): Int =
            measurePolicy.run {
                maxIntrinsicWidth(getChildrenOfVirtualChildren(), height)
            }

        override fun IntrinsicMeasureScope.maxIntrinsicHeight(
            measurables: List<IntrinsicMeasurable>,
            width: Int,
        ): Int =
            measurePolicy.run {
                maxIntrinsicHeight(getChildrenOfVirtualChildren(), width)
            }
    }
