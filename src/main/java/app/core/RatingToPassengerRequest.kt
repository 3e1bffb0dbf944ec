/*
 * Gson request body: a rating plus reason ids, empty by default.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class RatingToPassengerRequest(
    @SerializedName("rating") val rating: Int,
    @SerializedName("reasons") val reasons: List<Int> = emptyList(),
)
