/*
 * Gson-mapped id and text pair, convertible into a RatingReason with the same fields.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class ReasonsPair(
    @SerializedName("id") val id: Int,
    @SerializedName("text") val text: String
) {
    fun toRatingReason() = RatingReason(id, text)
}
