/*
 * Gson maps the message and code keys; toString prints it as RatingReason.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class RatingReason2(
    @SerializedName("message") val message: String = "",
    @SerializedName("code") val code: Int = 0
) {
    override fun toString(): String = "RatingReason(message=$message, code=$code)"
}
