package app.core

import com.google.gson.annotations.SerializedName

/**
 * The OAuth grant asked for with a one-time code: [username] is the phone number and [password]
 * the code it received.
 */
data class GrantRequest(
    @SerializedName("username") val username: String,
    @SerializedName("password") val password: String,
    @SerializedName("scope") val scope: String,
    @SerializedName("client_id") val clientId: String,
    @SerializedName("client_secret") val clientSecret: String,
)
