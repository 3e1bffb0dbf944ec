package app.core

import android.content.Context
import android.media.RingtoneManager

/**
 * Plays the app's alert sounds; App serves it as the "sound_manager" system service.
 */
class SoundManager(private val context: Context) {
    /** Plays the device's notification sound once. */
    fun playNotificationSound() {
        RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))?.play()
    }
}
