package app.core

import com.google.gson.annotations.SerializedName

/** Asks the server for the challenge of the passkey kept under [keyId] (the driver's number). */
data class LoginInitRequest(
    @SerializedName("client_id") val clientId: String,
    @SerializedName("client_secret") val clientSecret: String,
    @SerializedName("key_id") val keyId: String,
)
