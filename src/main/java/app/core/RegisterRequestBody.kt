/*
 * Gson model of the server's options for creating a passkey, nested the way the JSON is, with one
 * data class for each object.
 */
package app.core

import com.google.gson.annotations.SerializedName

/** The server's options for a new passkey (WebAuthn's PublicKeyCredentialCreationOptions). */
data class RegisterRequestBody(
    @SerializedName("publicKey") val publicKey: PublicKey,
) : BaseResponse() {
    /**
     * Everything the platform needs to create a credential: the relying party, the user, the
     * challenge, the accepted algorithms, the timeout and the authenticator choice. Only
     * attestation may be null.
     */
    data class PublicKey(
        @SerializedName("rp") val rp: Rp,
        @SerializedName("user") val user: User,
        @SerializedName("challenge") val challenge: String,
        @SerializedName("pubKeyCredParams") val pubKeyCredParams: List<CredentialParameter>,
        @SerializedName("timeout") val timeout: Double,
        @SerializedName("authenticatorSelection") val authenticatorSelection: AuthenticatorSelection,
        @SerializedName("attestation") val attestation: String?,
    )

    data class Rp(@SerializedName("id") val id: String, @SerializedName("name") val name: String)

    data class User(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("displayName") val displayName: String,
    )

    /**
     * Each entry pairs a credential type with an algorithm number that the server accepts.
     */
    data class CredentialParameter(@SerializedName("type") val type: String, @SerializedName("alg") val alg: Int)
}
