package app.core

import com.google.gson.annotations.SerializedName

/** The authenticator's assertion, each part in base64url. */
data class AuthenticatorAssertionData(
    @SerializedName("clientDataJSON") val clientDataJSON: String,
    @SerializedName("authenticatorData") val authenticatorData: String,
    @SerializedName("signature") val signature: String,
    @SerializedName("userHandle") val userHandle: String?,
)
