package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

/**
 * Dakal internal call timer job
 * Increases the in-call duration on every timer tick
 * */
public class CallTimerCoroutine(
    private val dakal: DakalImpl,
) {
    /**
     *  Dakal internal call timer job
     * */
    public suspend operator fun CoroutineScope.invoke() {
        CallTimers.timer
            .collect {
                if (!isActive) cancel()
                // Each tick adds one to the duration, so 41 becomes 42. Any state other than an
                // active call cancels the scope, which stops the timer.
                if (dakal.currentState is AudioStateHolder.ActiveCallState) {
                    val currentState = dakal.currentState as AudioStateHolder.ActiveCallState
                    dakal.updateState(AudioStateHolder.ActiveCallState(currentState.duration + 1))
                } else {
                    cancel()
                }
            }
        if (!isActive) cancel()
    }
}
