package app.core

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi
import cab.snapp.arch2.android.SnappForegroundService

/** The channel of the foreground service's notification (API 26+). */
@RequiresApi(Build.VERSION_CODES.O)
object NotificationChannels {
    fun create(): NotificationChannel = NotificationChannel(
        SnappForegroundService.DEFAULT_CHANNEL_ID,
        SnappForegroundService.DEFAULT_CHANNEL_NAME,
        NotificationManager.IMPORTANCE_DEFAULT
    )

    /** The lock screen shows nothing of the channel's notifications. */
    fun hideOnLockScreen(channel: NotificationChannel) {
        channel.lockscreenVisibility = Notification.VISIBILITY_SECRET
    }
}
