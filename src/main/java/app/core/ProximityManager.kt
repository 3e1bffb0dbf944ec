/*
 * Holds a proximity screen-off wake lock that `start` acquires and `stop` releases, so the screen
 * goes dark while the sensor is covered. The lock is null when the power service is absent or that
 * level is unsupported, and then both calls do nothing.
 */
package app.core

import android.content.Context
import android.os.PowerManager

/** Turns the screen off while the phone is held to the ear during a call. */
class ProximityManager private constructor(context: Context, tag: String) {
    private val wakeLock: PowerManager.WakeLock? = (context.getSystemService(Context.POWER_SERVICE) as? PowerManager)
        ?.takeIf { it.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK) }
        ?.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "$tag:proximity")

    fun start() {
        // The `isHeld` check keeps repeated starts from stacking acquisitions on the
        // reference-counted lock. The 3,600,000 ms timeout frees the lock after an hour if `stop`
        // never comes.
        if (wakeLock?.isHeld == false) wakeLock.acquire(MAX_HOLD_MS)
    }

    fun stop() {
        if (wakeLock?.isHeld == true) wakeLock.release()
    }

    companion object {
        private const val MAX_HOLD_MS = 60 * 60 * 1000L

        fun getInstance(context: Context, tag: String) = ProximityManager(context.applicationContext, tag)
    }
}
