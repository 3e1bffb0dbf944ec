package app.core

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class TimeLimitFlushCoroutine(private val flusher: TimeAndCountFlusher, private val parentScope: CoroutineScope) {

    /**
     * Flushes every timeLimitSeconds until scope is cancelled. Each flush runs on parentScope, so
     * a slow flush never delays the next tick.
     */
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            // Wait for the time limit to elapse
            delay(TimeUnit.SECONDS.toMillis(flusher.timeLimitSeconds))

            // Flush in a separate coroutine on the parent scope
            parentScope.launch { flusher.flush() }
        }
    }
}
