package app.core

import android.app.Activity
import android.app.PendingIntent

/** Asks the device's FIDO2 service for the PendingIntent that makes a passkey for [username]. */
class FidoRegisterUseCase(private val requester: PendingIntentRequester) {
    suspend fun register(activity: Activity, username: String, options: RegisterRequestBody): PendingIntent? =
        requester.registerRequest(activity, username, options)
}
