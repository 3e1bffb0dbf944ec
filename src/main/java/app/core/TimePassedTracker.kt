/*
 * Stores a timestamp under a key built from key and reports whether strictly more than a given
 * duration has elapsed since then.
 */
package app.core

import java.util.concurrent.TimeUnit

class TimePassedTracker(
    val sharedPreferencesManager: SharedPreferencesManager,
    val key: String,
) {
    private val timeDiffKey get() = "timediff_$key"

    fun hasTimePassed(
        duration: Long,
        timeUnit: TimeUnit,
        now: Long = System.currentTimeMillis(),
    ): Boolean {
        // A key that was never registered reads as 0, so diff equals now and the check usually
        // passes.
        val lastTime = sharedPreferencesManager.get(timeDiffKey, 0L)!!
        val diff = (now - lastTime)
        val requiredInMillis = timeUnit.toMillis(duration)
        return requiredInMillis < diff
    }

    fun registerTime(time: Long = System.currentTimeMillis()) {
        sharedPreferencesManager.put(timeDiffKey, time)
    }
}
