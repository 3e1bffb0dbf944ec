/*
 * Gson fills these fields from the JSON keys type, id and transports; transports is nullable.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class AllowCredential(
    @SerializedName("type") val type: String,
    @SerializedName("id") val id: String,
    @SerializedName("transports") val transports: List<String>?
)
