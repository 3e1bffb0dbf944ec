package app.core

import kotlinx.coroutines.delay

/**
 * Continuously retries a suspending block of code until it completes successfully or the maximum attempts to execute this code.
 *
 * @param maxAttempts The maximum number of attempts. Defaults to Int.MAX_VALUE.
 * @param initialDelay The initial delay before the first retry, in milliseconds.
 * @param maxDelay The maximum delay between retries, in milliseconds.
 * @param factor The multiplier to apply to the delay on each retry.
 * @param block The suspending block of code to retry.
 * @return The result of the successful block execution.
 * @throws Throwable The last exception thrown if all retries fail.
 */
suspend fun <T> retryIO(
    maxAttempts: Int = Int.MAX_VALUE,
    initialDelay: Long = 100L,
    maxDelay: Long = 1000L,
    factor: Double = 2.0,
    block: suspend () -> T
): T {
    var currentDelay = initialDelay
    // The loop makes maxAttempts - 1 tries and the final call below makes one more, so a zero or
    // negative maxAttempts still calls block once.
    repeat(maxAttempts - 1) {
        try {
            return block()
        } catch (e: Throwable) {
            delay(currentDelay)
            // With the defaults, the waits run 100, 200, 400 and 800 ms, then 1000 ms for every
            // later retry.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }
    }
    // Last attempt
    return block()
}
