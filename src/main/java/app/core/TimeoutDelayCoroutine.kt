package app.core

import cab.snapp.dakal.internal.webRTC.model.Timeout
import kotlinx.coroutines.delay

/**
 * Waits for [timeout], then emits it if [key] is still pending.
 */
private suspend fun timeoutDelayCoroutine(timeout: Timeout, handler: TimeoutHandlerImpl, key: String) {
    val delayTime = timeout.milliSeconds(handler.timeUnit)
    delay(delayTime)

    // After the delay, emit only if the key is still pending.
    if (handler.pendingKeys.containsKey(key)) {
        handler.stateFlow.value = timeout to null
    }
}
