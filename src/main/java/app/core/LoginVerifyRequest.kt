package app.core

import com.google.gson.annotations.SerializedName

/** The passkey's signed answer to the server's challenge, in WebAuthn's form. */
data class LoginVerifyRequest(
    @SerializedName("client_id") val clientId: String,
    @SerializedName("client_secret") val clientSecret: String,
    @SerializedName("id") val id: String,
    @SerializedName("rawId") val rawId: String,
    @SerializedName("type") val type: String,
    @SerializedName("response") val response: AuthenticatorAssertionData,
)
