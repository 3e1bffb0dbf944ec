/*
 * Routes nested-scroll movement between a child scrollable and a collapsing toolbar. Upward
 * movement collapses the toolbar before the child scrolls, and downward movement expands it only
 * with what the child left unused. Drag deltas gathered in onPreScroll are cleared in onPreFling,
 * where the result gates whether an upward fling goes to the toolbar first.
 */
package app.core

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class ExitUntilCollapsedNestedScrollConnection(
    private val toolbarState: CollapsingToolbarState,
    private val flingBehavior: FlingBehavior
) : NestedScrollConnection {
    /**
     * Filled only by drag-sourced pre-scrolls and read back through reset() at the next pre-fling,
     * so every gesture starts from a cleared value.
     */
    private val deltaAccumulator = DeltaAccumulator(ScrollDeltaSource())

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val deltaY = available.y
        if (source == NestedScrollSource.Drag) {
            deltaAccumulator.delta(deltaY)
        }
        // Whatever dispatchRawDelta returns is reported as consumed, so the child scrolls only the
        // rest; positive deltas pass through untouched here.
        return Offset(0f, if (deltaY < 0) toolbarState.dispatchRawDelta(deltaY) else 0f)
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        val deltaY = available.y
        return Offset(0f, if (deltaY > 0) toolbarState.dispatchRawDelta(deltaY) else 0f)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val required = deltaAccumulator.reset()
        // The fling decision uses the accumulated drag delta together with the incoming velocity.
        val velocityLeft = if (required < 0 && available.y < 0) toolbarState.fling(flingBehavior, available.y) else available.y
        // Consumed is available minus left: -3000 available with -1000 left reports -2000
        // consumed.
        return Velocity(0f, available.y - velocityLeft)
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val velocityLeft = if (available.y > 0) toolbarState.fling(flingBehavior, available.y) else available.y
        return Velocity(0f, available.y - velocityLeft)
    }
}
