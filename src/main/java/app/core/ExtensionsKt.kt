/*
 * Threading and error-mapping helpers for RxJava and coroutine code. Rx streams subscribe on the
 * IO scheduler and are observed on the Android main thread. Suspend helpers run their block on
 * Dispatchers.IO and turn non-cancellation failures into DataLayerError. Flow helpers drop repeats
 * within a time window, tick a counter and read a replay cache.
 */
package app.core

import cab.snapp.driver.network.models.DataLayerError
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Upstream failures become a DataLayerError built from the original throwable.
 */
fun <R> Single<R>.attachSchedulerAndErrorHandler() : Single<R> {
    return subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .onErrorResumeNext { error: Throwable -> Single.error(DataLayerError.fromNetworkThrowable(error)) }
}

/**
 * Each collection gets its own set and clock, and the reset is checked only when a value arrives.
 * With the 60000 ms default, A at 0 is emitted, A at 30000 is dropped, and A at 61000 is emitted.
 */
fun <T> Flow<T>.distinctWithExpiry(durationMillis: Long = 60 * 1000): Flow<T> = flow {
    val seen = mutableSetOf<T>()
    var lastReset = System.currentTimeMillis()

    collect { value ->
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastReset > durationMillis) {
            seen.clear() // Reset the set once the expiry duration has passed
            lastReset = currentTime
        }
        if (seen.add(value)) { // Only emit if it's a new item
            emit(value)
        }
    }
}

/**
 * distinct remembers every item for the subscription's lifetime, so an equal event is never
 * delivered twice.
 */
fun <SnappEventModel> Observable<SnappEventModel>.filterEvent():Observable<SnappEventModel>{
    return subscribedObservable().distinct()
}

fun flowInterval(interval: Long, timeUnit: TimeUnit = TimeUnit.SECONDS) = flow {
    // Integer math: 2 SECONDS gives 2000 ms, 500 MICROSECONDS gives 0.
    val delayMillis = when (timeUnit) {
        TimeUnit.MICROSECONDS -> interval / 1_000
        TimeUnit.NANOSECONDS -> interval / 1_000_000
        TimeUnit.MILLISECONDS -> interval
        TimeUnit.SECONDS -> interval * 1_000
        TimeUnit.MINUTES -> interval * 60 * 1_000
        TimeUnit.HOURS -> interval * 60 * 60 * 1_000
        TimeUnit.DAYS -> interval * 24 * 60 * 60 * 1_000
        else -> interval
    }

    var counter = 0L
    // Emits 0 at once, then the next number after each delay, until the collector cancels.
    while (true) {
        emit(counter)
        counter++
        delay(delayMillis)
    }
}


/**
 * This is the oldest replayed element, which is the latest value only with a replay of one; it is
 * null when the cache is empty.
 */
fun <T> MutableSharedFlow<T>.lastValue():T?{
    return replayCache.firstOrNull()
}

fun <T> Observable<T>.subscribedObservable():Observable<T>{
    return subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

suspend fun <R> withDispatcherAndErrorHandler(block: suspend () -> R) =
    withContext(Dispatchers.Main) {
        // The block runs on IO, and its result is returned to the caller.
        withContext(Dispatchers.IO) {
            try {
                block()
            } catch (throwable: Throwable) {
                // Cancellation exceptions are rethrown unchanged
                if (throwable is CancellationException) throw throwable
                throw DataLayerError.fromNetworkThrowable(throwable)
            }
        }
    }

suspend fun <R> withDispatcherAndErrorHandlerAndErrorType(
    errorType: Class<*>?,
    block: suspend () -> R
) = withContext(Dispatchers.Main) {
    withContext(Dispatchers.IO) {
        try {
            block()
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) throw throwable
            // errorType may be null and is passed straight through to the mapping.
            throw DataLayerError.fromNetworkThrowable(throwable, errorType)
        }
    }
}
