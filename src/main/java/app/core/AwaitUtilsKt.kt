package app.core

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

/**
 * Suspends until all of the [deferreds] complete and returns their results.
 * An empty array gives an empty list.
 */
public suspend fun <T> awaitAll(deferreds: Array<out Deferred<T>>): List<T> {
    // Returning early skips building an AwaitAllHandle for nothing.
    if (deferreds.isEmpty()) {
        return emptyList()
    }

    return AwaitAllHandle(array=deferreds).await()
}

/**
 * Joins each of the [jobs] in turn.
 */
public suspend fun joinAll(jobs: Collection<Job>) {
    // Jobs are joined one by one, so the total wait equals the slowest job; join returns normally
    // even when a job fails or is cancelled.
    for (job in jobs) {
        job.join()
    }

}

/**
 * Suspends until all deferred values in [asyncs] complete and returns their results.
 * An empty collection gives an empty list.
 */
public suspend fun <T> awaitAll(asyncs: Collection<Deferred<T>>): List<T> {
    if (asyncs.isEmpty()) {
        return emptyList()
    }

    // The collection is copied to an array so both overloads share one handle.
    return AwaitAllHandle(array=asyncs.toTypedArray()).await()
}

/**
 * Joins each of the [jobs] in turn.
 */
public suspend fun joinAll(vararg jobs: Job) {
    for (job in jobs) {
        job.join()
    }

}
