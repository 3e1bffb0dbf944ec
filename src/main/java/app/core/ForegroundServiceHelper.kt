package app.core

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import cab.snapp.arch2.android.AndroidRouter

/**
 * Hands the app's foreground service (SnappForegroundService) what its notification shows: the
 * service type, the notification id, the intent that opens [deepLink] and the [extras] (actions),
 * under the keys the service reads, through the router's foreground-worker hook.
 */
object ForegroundServiceHelper {
    fun updateForegroundService(router: AndroidRouter<*, *>, extras: Bundle, foregroundServiceType: Int, notificationId: Int, deepLink: String) {
        extras.putInt(" Key foreground service type", foregroundServiceType)
        extras.putInt(" Key notification ID", notificationId)
        extras.putParcelable(" Key notification Intent", Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)))
        router.bindForegroundWorker(extras)
    }
}
