/*
 * Maps a timer state to a copy with updated mm:ss text, with the kind choosing the state type and
 * whether to mark the timer running.
 */
package app.core

import kotlin.jvm.internal.Ref

class TimerTextMapper(
    private val minutes: Ref.ObjectRef<Int>,
    private val seconds: Ref.ObjectRef<Int>,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * The minute and second refs are read on each call, so later changes to them appear in the
     * text. A state of the wrong type throws ClassCastException.
     */
    override fun invoke(state: Any?): Any? {
        return when (kind) {
            0 -> {
                val uiState = state as TimerUiState
                // Remaining time as mm:ss
                uiState.copy(
                    timerText = String.format("%02d:%02d", minutes.element, seconds.element),
                    isTimerRunning = true,
                )
            }
            // Only the text changes here, so the running flag stays as it was.
            1 -> {
                val uiState = state as TimerUiState
                // With 5 minutes and 7 seconds this gives "05:07". 125 minutes gives "125:07",
                // since the width is only a minimum.
                uiState.copy(timerText = String.format("%02d:%02d", minutes.element, seconds.element))
            }
            else -> {
                val viewState = state as TimerViewState
                viewState.copy(
                    timerText = String.format("%02d:%02d", minutes.element, seconds.element),
                    isTimerRunning = true,
                )
            }
        }
    }
}
