/*
 * Turns a FIDO2 sign-in credential into a login-verify request and passes the server's reply to
 * the interactor. The credential's binary fields are Base64-encoded, wrapped with the client id
 * and secret, sent through loginDataLayer, and the result is handed to
 * onRequestLoginVerifySuccess.
 */
package app.core

import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential

class RequestLoginVerifyCoroutine(
    private val credential: PublicKeyCredential,
    private val interactor: OtpInteractor
) {
    suspend fun requestLoginVerify() {
        val id = credential.id
        val rawId = credential.rawId
        // A null or empty id, or a missing rawId, stops the call here, so no request is built or
        // sent.
        if (id.isNullOrEmpty() || rawId == null) throw RuntimeException("credential has a problem")
        // The cast throws ClassCastException if the credential carries any other response type,
        // such as one from registration.
        val response = credential.response as AuthenticatorAssertionResponse
        val authenticatorAssertionData = AuthenticatorAssertionData(
            Base64Utils.toBase64(response.clientDataJSON),
            Base64Utils.toBase64(response.authenticatorData),
            Base64Utils.toBase64(response.signature),
            response.userHandle?.let { Base64Utils.toBase64(it) }
        )
        val requestModel = LoginVerifyRequest(
            ApiHeaders.clientId,
            ApiHeaders.clientSecret,
            id,
            Base64Utils.toBase64(rawId),
            credential.type,
            authenticatorAssertionData
        )
        val response1 = interactor.loginDataLayer.loginVerify(
            requestModel
        )
        // This runs only if loginVerify returns normally; any exception it throws goes to the
        // caller instead.
        interactor.onRequestLoginVerifySuccess(response1)
    }
}
