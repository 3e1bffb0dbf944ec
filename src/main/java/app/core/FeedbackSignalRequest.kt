package app.core

import com.google.gson.annotations.SerializedName

/** The driver's thumbs up or down on the finished trip, with an optional comment. */
data class FeedbackSignalRequest(
    @SerializedName("feedback") val feedback: Int,
    @SerializedName("comment") val comment: String?,
)
