package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import cab.snapp.arch2.android.AndroidRouter
import cab.snapp.arch2.android.SnappForegroundService

/**
 * Runs a unit's work in the app's foreground service (SnappForegroundService): the unit hands its
 * notification's actions (under SnappForegroundService's action keys), the foreground service type
 * (ServiceInfo.FOREGROUND_SERVICE_TYPE_*), the notification id and the deep link its notification
 * opens; the router binds the service with them (AndroidRouter.bindForegroundWorker).
 */
object ForegroundServiceHelper {

    @JvmStatic
    fun updateForegroundService(
        router: AndroidRouter<*, *>,
        actions: Bundle,
        foregroundServiceType: Int,
        notificationId: Int,
        contentDeepLink: String
    ) {
        val serviceBinder = Bundle(actions).apply {
            putInt(SnappForegroundService.KEY_FOREGROUND_SERVICE_TYPE, foregroundServiceType)
            putInt(SnappForegroundService.KEY_NOTIFICATION_ID, notificationId)
            putParcelable(SnappForegroundService.KEY_NOTIFICATION_INTENT, Intent().apply {
                data = Uri.parse(contentDeepLink)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            })
        }
        router.bindForegroundWorker(serviceBinder)
    }

    /** Starts the foreground service, or hands a running one the new notification. */
    @JvmStatic
    fun startService(context: Context, serviceBinder: Bundle) {
        ContextCompat.startForegroundService(
            context,
            Intent(context, SnappForegroundService::class.java)
                .putExtra(SnappForegroundService.KEY_EXTRA_BUNDLE, serviceBinder)
        )
    }

    @JvmStatic
    fun stopService(context: Context) {
        context.stopService(Intent(context, SnappForegroundService::class.java))
    }
}

/** ForegroundServiceHelper.updateForegroundService, for callers in this package. */
fun updateForegroundService(router: AndroidRouter<*, *>, actions: Bundle, type: Int, notificationId: Int, deepLink: String) =
    ForegroundServiceHelper.updateForegroundService(router, actions, type, notificationId, deepLink)
