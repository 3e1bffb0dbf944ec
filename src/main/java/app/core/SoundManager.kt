package app.core

import android.content.Context
import android.media.Ringtone
import android.media.RingtoneManager

/**
 * Plays the app's alert sounds; App serves it as the "sound_manager" system service.
 */
class SoundManager(private val context: Context) {
    /** Plays the device's notification sound once. */
    fun playNotificationSound() {
        RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))?.play()
    }

    // The ride sounds: the offer rings until it is answered (stopOfferSound); the others sound once.
    private var offerRingtone: Ringtone? = null

    fun playOfferSound() {
        stopOfferSound()
        offerRingtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))?.also { it.play() }
    }

    fun stopOfferSound() {
        offerRingtone?.stop()
        offerRingtone = null
    }

    fun playCancelRideSound() = playNotificationSound()

    fun playChangePaymentSound() = playNotificationSound()

    fun playPassengerMessageSound() = playNotificationSound()
}
