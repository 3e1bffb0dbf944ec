/*
 * Router for the OTP screen that wires the device-level ways of obtaining a code: a WhatsApp
 * handshake intent, a Play services passkey sign-in, SMS-retriever and phone-state broadcast
 * receivers, and the permissions the missed-call path needs. Each receiver lives in a nullable
 * field, so a second register call does nothing until the matching unregister clears it. Detaching
 * unregisters the SMS receiver, while the missed-call receiver is released through its own
 * unregister method or unregisterALLOtpReceivers.
 */
package app.core

import android.Manifest
import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import androidx.activity.result.IntentSenderRequest

@Suppress("ComplexCondition", "TooManyFunctions")
class OtpRetrieverFragment(
    component: Component2<in OtpInteractor, *>,
    interactor: OtpInteractor,
    composableHolders: ComposableHolders,
    private val whatsAppInitiateHandshake: WhatsAppIntentSender
) : ComposeRouter<OtpRetrieverFragment, OtpInteractor>(
    component,
    interactor,
    composableHolders
) {

    private var smsRetrieverListener: SmsRetrieverReceiver? = null
    private var missedCallReceiver: PhoneStateReceiver? = null

    /**
     * Serializes calls on this router instance so two handshake sends cannot run at once.
     */
    @Synchronized
    fun initiatingHandshake() {
        whatsAppInitiateHandshake.sendOtpIntentToWhatsApp()
    }

    fun hasMissedCallPermission(): Boolean {
        val hasPermissions = arrayOf(
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_PHONE_STATE
        )
        return hasPermissions(hasPermissions)
    }

    /**
     * Opens the passkey sign-in that Play services prepared for the server's challenge; its
     * result comes back to the screen's activity-result launcher.
     */
    suspend fun launchPasskeySignIn(loginInitResponse: LoginInitResponseModel) {
        // Nothing is launched when fidoSignIn yields null or when the presenter or its launcher is
        // absent.
        interactor.dataProvider.fidoSignIn(loginInitResponse)?.let { pendingIntent ->
            interactor.presenter?.managedActivityResultLauncher()?.launch(IntentSenderRequest.Builder(pendingIntent).build())
        }
    }

    fun openSetPasswordOnDeviceSetting(activity: Activity) {
        // Opens the system screen for setting a new device screen lock; startActivity throws if no
        // activity handles the action.
        val intent = Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD)
        activity.startActivity(intent)
    }

    fun getMissedCallPermissions(requestCode: Int) {
        requestPermissions(arrayOf(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE), requestCode)
    }

    fun registerMissedCallBroadcastListener(callNumberListener: (String?) -> Unit) {
        // The listener from the first registration stays in effect, and later listeners are
        // ignored until unregisterMissedCallBroadcastListener runs.
        if (missedCallReceiver == null) {
            missedCallReceiver = PhoneStateReceiver(callNumberListener)
            missedCallReceiver?.let { receiver ->
                broadcastStarter?.registerReceiverWithFlag(
                    receiver,
                    TelephonyManager.ACTION_PHONE_STATE_CHANGED,
                    Context.RECEIVER_NOT_EXPORTED
                )
            }
        }
    }

    fun registerSmsRetrieverBroadcastListener(smsListener: (String?) -> Unit) {
        if (smsRetrieverListener == null) {
            smsRetrieverListener = SmsRetrieverReceiver(smsListener)
            // Listens for the Play services SMS Retriever action; the guard above keeps repeated
            // calls from registering a second receiver.
            smsRetrieverListener?.let { receiver ->
                broadcastStarter?.registerReceiverWithFlag(
                    receiver,
                    "com.google.android.gms.auth.api.phone.SMS_RETRIEVED",
                    Context.RECEIVER_NOT_EXPORTED
                )
            }
        }
    }

    fun unregisterSmsRetrieverBroadcastListener() {
        smsRetrieverListener?.let { broadcastStarter?.unregisterReceiver(it) }
        // Clearing the field lets a later register call build a fresh receiver, and a repeat
        // unregister then has nothing to release.
        smsRetrieverListener = null
    }

    fun unregisterMissedCallBroadcastListener() {
        missedCallReceiver?.let { broadcastStarter?.unregisterReceiver(it) }
        missedCallReceiver = null
    }

    fun unregisterALLOtpReceivers() {
        unregisterSmsRetrieverBroadcastListener()
        unregisterMissedCallBroadcastListener()
    }

    override fun onDetach() {
        super.onDetach()
        // Runs after the base detach.
        unregisterSmsRetrieverBroadcastListener()
    }
}
