/*
 * Turns a server-supplied WebAuthn registration body into PublicKeyCredentialCreationOptions and
 * asks Play services' Fido2ApiClient for a PendingIntent that opens the system passkey-creation
 * screen. The user id and the challenge arrive base64-encoded and are decoded to bytes. The
 * resident-key string is mapped to an enum, the attachment is parsed and the algorithm list is
 * copied. All of it sits in one try block, so a bad field, an unknown attachment or a failed Play
 * services task makes the method return null, and callers must treat null as failure.
 */
package app.core

import android.app.Activity
import android.app.PendingIntent
import app.galdeto.passkey.data.model.ResidentKeyEnum
import com.google.android.gms.fido.fido2.Fido2ApiClient
import com.google.android.gms.fido.fido2.api.common.Attachment
import com.google.android.gms.fido.fido2.api.common.AttestationConveyancePreference
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity
import com.google.android.gms.fido.fido2.api.common.ResidentKeyRequirement
import kotlinx.coroutines.tasks.await
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject

class FidoRepositoryImpl @Inject constructor(
    private val fido2ApiClient: Fido2ApiClient
) : PendingIntentRequester {
    override suspend fun registerRequest(
        activity: Activity,
        userName: String,
        requestBody: RegisterRequestBody
    ): PendingIntent? {
        try {
            // userName serves as both the account name and the display name, and no icon is given.
            val publicKeyCredentialUserEntity = PublicKeyCredentialUserEntity(
                decodeBase64(requestBody.publicKey.user.id),
                userName,
                null,
                userName
            )

            val publicKeyCredentialRpEntity =
                PublicKeyCredentialRpEntity(
                    requestBody.publicKey.rp.id,
                    requestBody.publicKey.rp.name,
                    null
                )

            val challenge = decodeBase64(requestBody.publicKey.challenge)

            // An unrecognized or empty string falls back to DISCOURAGED, so "abc" yields
            // RESIDENT_KEY_DISCOURAGED rather than an error.
            val residentKeyRequirement = when (requestBody.publicKey.authenticatorSelection.residentKey) {
                ResidentKeyEnum.RESIDENT_KEY_REQUIRED.value -> ResidentKeyRequirement.RESIDENT_KEY_REQUIRED
                ResidentKeyEnum.RESIDENT_KEY_DISCOURAGED.value -> ResidentKeyRequirement.RESIDENT_KEY_DISCOURAGED
                ResidentKeyEnum.RESIDENT_KEY_PREFERRED.value -> ResidentKeyRequirement.RESIDENT_KEY_PREFERRED
                else -> ResidentKeyRequirement.RESIDENT_KEY_DISCOURAGED
            }

            // The boolean is passed through alongside residentKeyRequirement, so the client
            // receives both values from the body.
            val requireResidentKey = requestBody.publicKey.authenticatorSelection.requireResidentKey
            // After lowercasing, the value must equal a WebAuthn attachment string, e.g. "platform"
            // or "cross-platform". Otherwise fromString throws and the method returns null.
            val authenticatorAttachment =
                Attachment.fromString(requestBody.publicKey.authenticatorSelection.authenticatorAttachment.lowercase(
                    Locale.ROOT
                ))
            val authenticatorSelection: AuthenticatorSelectionCriteria =
                AuthenticatorSelectionCriteria.Builder()
                    .setAttachment(authenticatorAttachment)
                    .setRequireResidentKey(requireResidentKey)
                    .setResidentKeyRequirement(residentKeyRequirement)
                    .build()

            // The body's timeout goes straight into setTimeoutSeconds, so it must already be in
            // seconds; a value in milliseconds would be read as a thousand times too long.
            val timeoutSeconds = requestBody.publicKey.timeout
            val parameters = ArrayList<PublicKeyCredentialParameters>()
            // Pairs keep the body's order, which WebAuthn treats as the relying party's order of
            // preference among algorithms.
            requestBody.publicKey.pubKeyCredParams.forEach {
                parameters.add(PublicKeyCredentialParameters(it.type, it.alg))
            }
            // NONE asks the authenticator for no attestation statement, whatever the body
            // contains.
            val attestationConveyancePreference = AttestationConveyancePreference.NONE

            val requestOptions = PublicKeyCredentialCreationOptions.Builder()
                .setUser(publicKeyCredentialUserEntity)
                .setRp(publicKeyCredentialRpEntity)
                .setChallenge(challenge)
                .setAuthenticatorSelection(authenticatorSelection)
                .setTimeoutSeconds(timeoutSeconds)
                .setParameters(parameters)
                .setAttestationConveyancePreference(attestationConveyancePreference)
                .build()

            val registerRequest = fido2ApiClient.getRegisterPendingIntent(requestOptions)
            // await suspends until the Play services Task completes, and a failed task throws into
            // the catch below.
            return registerRequest.await()
        } catch (exception: Exception) {
            // Any failure is reported as a null result.
        }

        // Reached only when an exception was caught above.
        return null
    }
}
