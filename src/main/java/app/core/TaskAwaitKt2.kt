/*
 * Suspends until a Play services Task finishes, then returns its result, rethrows its exception or
 * cancels the caller.
 */
package app.core

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

public suspend fun <T> Task<T>.await(): T {
    // fast path
    if (isComplete) {
        // A task that has already finished is answered at once, without a listener. A failure is
        // checked before cancellation.
        val e = exception
        return if (e == null) {
            if (isCanceled) throw CancellationException("Task $this was cancelled normally.")
            else result
        } else {
            throw e
        }
    }

    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener(DirectExecutor, OnCompleteListener {
            val e = exception
            if (e == null) {
                // A cancelled task cancels the waiting coroutine rather than resuming it.
                if (isCanceled) cont.cancel() else cont.resume(result)
            } else {
                cont.resumeWithException(e)
            }
        })
    }
}
