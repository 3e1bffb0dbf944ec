package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.future.await
import kotlinx.coroutines.launch
import java.util.concurrent.CompletableFuture

/**
 * Waits for the future in a child coroutine of [scope], so that the scope's job lasts until the
 * future completes and cancelling it cancels the future. A failure ends the wait quietly: the
 * connection reports it through its listeners.
 */
fun <T> CompletableFuture<T>.joinCoroutine(scope: CoroutineScope) {
    scope.launch {
        try {
            await()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            // reported by the connection's listeners
        }
    }
}
