/*
 * Turns a login-init response into a FIDO2 sign PendingIntent from the injected Fido2ApiClient,
 * which a caller can launch to run the sign flow. The challenge and each allowed credential id are
 * Base64-decoded, transport names become Transport values, and the timeout goes in as seconds.
 */
package app.core

import android.app.PendingIntent

import com.google.android.gms.fido.common.Transport
import com.google.android.gms.fido.fido2.Fido2ApiClient
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions
import kotlinx.coroutines.tasks.await

import javax.inject.Inject

class FidoSignInRepository @Inject constructor(
    private val fido2ApiClient: Fido2ApiClient
) {

    /** Builds a FIDO2 sign request from the login-init public key; returns null if any step fails. */
    suspend fun signInRequest(loginInitResponse: LoginInitResponseModel): PendingIntent? =
        try {
            val response: LoginInitResponseModel = loginInitResponse
            val options = PublicKeyCredentialRequestOptions.Builder()
                .setChallenge(decodeBase64(response.publicKey.challenge))
                .setTimeoutSeconds(response.publicKey.timeout.toDouble())
                .setRpId(response.publicKey.rpId)
                .setAllowList(response.publicKey.allowCredentials.map { credential ->
                    val transports = ArrayList<Transport>()
                    // A null transports list gives the descriptor an empty list. A name that
                    // Transport.valueOf does not know throws, and the catch turns that into null.
                    credential.transports?.forEach { transport ->
                        transports.add(Transport.valueOf(transport))
                    }
                    PublicKeyCredentialDescriptor(
                        credential.type,
                        decodeBase64(credential.id),
                        transports
                    )
                })
                .build()
            // await suspends until the Play services Task completes and rethrows its failure, so
            // task errors also return null.
            fido2ApiClient.getSignPendingIntent(options).await()
        } catch (e: Exception) {
            null
        }
}
