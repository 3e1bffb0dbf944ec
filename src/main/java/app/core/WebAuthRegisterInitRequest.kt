package app.core

import com.google.gson.annotations.SerializedName

/** Asks the server for the options of a new passkey of the signed-in driver. */
data class WebAuthRegisterInitRequest(
    @SerializedName("client_id") val clientId: String,
    @SerializedName("client_secret") val clientSecret: String,
)
