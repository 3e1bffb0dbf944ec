/*
 * Suspends until an HMF Task finishes, then returns its result, rethrows its exception, or throws
 * CancellationException if it was cancelled. A task that is already complete is answered without
 * suspending.
 */
package app.core

import com.huawei.hmf.tasks.OnCompleteListener
import com.huawei.hmf.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> Task<T>.await(): T {
    // fast path
    if (isComplete) {
        val e = exception
        return if (e == null) {
            if (isCanceled) {
                throw CancellationException("Task $this was cancelled normally.")
            } else {
                result
            }
        } else {
            throw e
        }
    }
    // DirectExecutor runs the listener on the thread that completes the task, and a cancelled task
    // cancels the continuation instead of resuming it.
    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener(
            DirectExecutor,
            OnCompleteListener {
                val e = exception
                if (e == null) {
                    if (isCanceled) cont.cancel() else cont.resume(result)
                } else {
                    cont.resumeWithException(e)
                }
            }
        )
    }
}
