package app.core

import android.app.Notification
import android.app.NotificationChannel
import android.os.Build
import androidx.annotation.RequiresApi

/** Settings the foreground service puts on its notification channel (API 26+). */
@RequiresApi(Build.VERSION_CODES.O)
object ChannelOptions {
    /** Called before the channel is built; there is nothing to set up beforehand. */
    fun prepare() {}

    fun enableLights(channel: NotificationChannel) {
        channel.enableLights(true)
    }

    /** The channel plays no sound, as the notification's builder sets none. */
    fun applyDefaults(channel: NotificationChannel) {
        channel.setSound(null, null)
    }

    fun showOnLockScreen(channel: NotificationChannel) {
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
    }
}
