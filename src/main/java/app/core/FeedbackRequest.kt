package app.core

import com.google.gson.annotations.SerializedName

/** The driver's rating of the answer to a ticket (1 useful, 2 not useful). */
data class FeedbackRequest(
    @SerializedName("rating") val ratingValue: Int? = null,
)
