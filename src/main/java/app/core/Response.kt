/*
 * Gson maps these fields by their exact JSON names; only attestationObject is declared nullable.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("clientDataJSON") val clientDataJSON: String,
    @SerializedName("attestationObject") val attestationObject: String?,
    @SerializedName("transports") val transports: List<String>,
)
