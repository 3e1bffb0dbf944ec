/*
 * Tracks the phone line's call state by registering a receiver for phone-state broadcasts on the
 * audio device manager's context, once permission is granted. Each broadcast updates phoneState,
 * which callers read as a flow. A failed registration is reported on the error flow, and release
 * unregisters the receiver.
 */
package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.telephony.TelephonyManager
import cab.snapp.dakal.util.audio.api.TelephonyCallState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** The call's audio over [audioDeviceManager]; the phone line is heard through its state broadcasts. */
class CallAudioHandlerImpl(private val audioDeviceManager: AudioDeviceManager) : CallAudioHandler {
    /**
     * An error emitted when no one is collecting is lost. Slow collectors get up to eight buffered
     * errors, and tryEmit drops any beyond that.
     */
    private val errors = MutableSharedFlow<Throwable>(extraBufferCapacity = 8)
    /**
     * Null until the first broadcast arrives; as a StateFlow it does not repeat an equal state.
     */
    private val phoneState = MutableStateFlow<TelephonyCallState?>(null)
    /**
     * Non-null exactly while the receiver is registered; it guards against registering twice and
     * tells release which context to unregister from.
     */
    private var receiverContext: Context? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any other value, including a missing extra, counts as IDLE.
            phoneState.value = when (intent.getStringExtra(TelephonyManager.EXTRA_STATE)) {
                TelephonyManager.EXTRA_STATE_RINGING -> TelephonyCallState.RINGING
                TelephonyManager.EXTRA_STATE_OFFHOOK -> TelephonyCallState.OFF_HOOK
                else -> TelephonyCallState.IDLE
            }
        }
    }

    override val callErrosFlow: Flow<Throwable> = errors

    override fun getAudioDeviceManager(): AudioDeviceManager = audioDeviceManager

    override fun onPhonePermissionGranted() {
        if (receiverContext != null) return
        val context = audioDeviceManager.context
        try {
            context.registerReceiver(receiver, IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED))
            // Set only after registration succeeds, so a failed attempt can be retried by a later
            // call.
            receiverContext = context
        } catch (e: RuntimeException) {
            errors.tryEmit(e)
        }
    }

    override fun getPhoneCallStateChangesFLow(): Flow<TelephonyCallState?> = phoneState

    override fun release() {
        receiverContext?.unregisterReceiver(receiver)
        // Clearing it lets onPhonePermissionGranted register again after release.
        receiverContext = null
    }
}
