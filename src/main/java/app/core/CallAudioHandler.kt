package app.core

import cab.snapp.dakal.util.audio.api.TelephonyCallState
import kotlinx.coroutines.flow.Flow

/** The call's hold on the phone's audio: its device manager, phone-line changes, audio errors. */
interface CallAudioHandler {
    val callErrosFlow: Flow<Throwable>

    fun getAudioDeviceManager(): AudioDeviceManager

    /** Starts hearing the phone line, now that the app may. */
    fun onPhonePermissionGranted()

    fun getPhoneCallStateChangesFLow(): Flow<TelephonyCallState?>

    fun release()
}
