package app.core

import android.os.PowerManager

/** Turns the screen on for a few seconds, as an incoming offer does. */
@Suppress("DEPRECATION")
fun AppUtils.wakeScreen(powerManager: PowerManager) {
    if (!powerManager.isInteractive) {
        powerManager.newWakeLock(
            PowerManager.FULL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.ON_AFTER_RELEASE,
            "driver:offer",
        ).acquire(WAKE_MILLIS)
    }
}

private const val WAKE_MILLIS = 3_000L
