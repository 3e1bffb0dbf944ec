package app.core

import kotlinx.coroutines.delay

/**
 * Runs [block] once after waiting [initialDelayMillis] (at once when [isLast]); [block] gets the
 * next wait, twice this one and at most [maxDelayMillis], for the attempt after it.
 */
suspend fun exponentialRetry(initialDelayMillis: Long, maxDelayMillis: Long, isLast: Boolean, block: suspend (Long) -> Unit) {
    if (!isLast) delay(initialDelayMillis)
    block((initialDelayMillis * 2).coerceAtMost(maxDelayMillis))
}
