package app.core

import com.google.gson.annotations.SerializedName

/** The authenticator's answer to a passkey creation, each binary part in base64url. */
data class AttestationResponse(
    @SerializedName("clientDataJSON") val clientDataJSON: String,
    @SerializedName("attestationObject") val attestationObject: String,
    @SerializedName("transports") val transports: List<String>,
)
