package o

import java.util.concurrent.locks.LockSupport

/**
 * Coroutine whose result is awaited by blockedThread, which can run eventLoop events while it
 * waits.
 */
class Ke<T>(
    parentContext: sD,
    @JvmField val blockedThread: Thread,
    @JvmField val eventLoop: Y00?
) : v0<T>(parentContext, true, true) {

    override fun a(state: Any?) {
        // wake up blocked thread
        if (Thread.currentThread() != blockedThread) {
            // Only another thread needs to unpark blockedThread; when completing on blockedThread
            // itself, the wait loop rechecks isCompleted.
            timeSource?.unpark(blockedThread) ?: LockSupport.unpark(blockedThread)
        }
    }

    /**
     * Called by the thread which created and run this coroutine. It throws [InterruptedException]
     * if its interrupted flag is set.
     */
    @Suppress("UNCHECKED_CAST")
    fun joinBlocking(): T {
        timeSource?.registerTimeLoopThread()
        try {
            // The use count is raised for the whole wait and dropped in finally, even on
            // interruption.
            eventLoop?.incrementUseCount()
            try {
                while (true) {
                    // Check if the thread was interrupted.
                    @Suppress("DEPRECATION")
                    if (Thread.interrupted()) {
                        // The coroutine is cancelled before throwing, so it does not keep running
                        // after the waiter leaves.
                        val exception = InterruptedException().also { cancelCoroutine(it) }
                        throw exception
                    }
                    // Check if we need to process events from the event loop.
                    val parkNanos = eventLoop?.processNextEvent() ?: Long.MAX_VALUE
                    // Break out of the loop if the coroutine has been completed while processing
                    // events.
                    if (isCompleted) break
                    // Wait for the state to change.
                    timeSource?.parkNanos(this, parkNanos)
                        ?: LockSupport.parkNanos(this, parkNanos)
                }
            } finally {
                // paired decrement is in finally section
                eventLoop?.decrementUseCount()
            }
        } finally {
            timeSource?.unregisterTimeLoopThread()
        }
        // now return result
        val state = state.unboxState()
        (state as? vw)?.let { throw it.cause }
        // A state of type vw throws its cause instead of being returned.
        return state as T
    }
}
