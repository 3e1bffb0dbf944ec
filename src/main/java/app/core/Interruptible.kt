/*
 * Runs a blocking block inside withContext with an InterruptHandle tied to the current job, and
 * reports an InterruptedException from the block as a CancellationException that keeps the
 * original as its cause.
 */
package app.core

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

suspend fun <T> runInterruptible(
    context: CoroutineContext = EmptyCoroutineContext,
    block: () -> T
): T = withContext(context) {
    // Turn a sync call into a cancellable suspend call
    try {
        val interruptHandle = InterruptHandle(coroutineContext.job)
        interruptHandle.setup()
        try {
            block()
        } finally {
            // Runs in finally so the handle is cleared whether block returns normally or throws.
            interruptHandle.clearInterrupt()
        }
    } catch (ex: InterruptedException) {
        throw CancellationException("Blocking call was interrupted due to parent cancellation")
            .initCause(ex)
    }
}
