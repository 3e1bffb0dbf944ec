package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs [block] on the IO dispatcher and hands its result back on the main dispatcher. */
suspend fun <R> withIoThenMainDispatcher(block: suspend () -> R): R = withContext(Dispatchers.Main) {
    // The IO result resumes on Main before the outer withContext returns it.
    withContext(Dispatchers.IO) { block() }
}
