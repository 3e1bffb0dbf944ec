package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver

/**
 * A remember observer that marks the tooltip as gone once it leaves the composition
 * or is abandoned.
 *
 * @param visibilityLifecycle   Tooltip visibility state.
 */
class TooltipVisibilityObserver(
    private val visibilityLifecycle: MutableState<Int>
) : RememberObserver {
    override fun onAbandoned() {
        // Keeps the state from being left in 0–2 when the composition is discarded.
        visibilityLifecycle.value = 3
    }

    override fun onForgotten() {
        // Runs once the exit transition ends and the content is removed.
        visibilityLifecycle.value = 3
    }

    override fun onRemembered() {}
}
