package app.core

import android.os.PowerManager
import cab.snapp.arch2.android.AndroidRouter

/**
 * Runs after the app's activity was started for an offer: when the offer came while the app was
 * closed ([fromAppClosing]), the screen is woken so that the driver sees it.
 */
class LaunchAppDelayedRunnable(
    private val fromAppClosing: Boolean,
    private val router: AndroidRouter<*, *>,
    private val powerManager: PowerManager?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (fromAppClosing) powerManager?.let { AppUtils.wakeScreen(it) }
    }
}
