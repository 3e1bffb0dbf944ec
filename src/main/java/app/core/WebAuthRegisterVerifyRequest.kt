package app.core

import com.google.gson.annotations.SerializedName

/** The new passkey, in WebAuthn's form, for the server to check against the challenge it issued. */
data class WebAuthRegisterVerifyRequest(
    @SerializedName("client_id") val clientId: String,
    @SerializedName("client_secret") val clientSecret: String,
    @SerializedName("id") val id: String,
    @SerializedName("rawId") val rawId: String,
    @SerializedName("type") val type: String,
    @SerializedName("response") val response: AttestationResponse,
)
