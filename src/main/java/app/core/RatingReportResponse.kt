package app.core

import com.google.gson.annotations.SerializedName

/**
 * The driver's rating details: the average of the last [calculationCycle] ratings with its
 * label and message, how many ratings gave each number of stars, the reasons and the comments.
 * An average of 0 means too few ratings yet. The order of the fields is the report's destructuring
 * order (RatingReportInteractor).
 */
data class RatingReportResponse(
    @SerializedName("average_rating") val averageRating: Double = 0.0,
    @SerializedName("label") val label: String = "",
    @SerializedName("rating_message") val ratingMessage: String = "",
    @SerializedName("calculation_cycle") val calculationCycle: Int = 0,
    @SerializedName("rating_distributes") val ratingDistributes: RatingDistributes = RatingDistributes(),
    @SerializedName("rating_reasons") val ratingReasons: RatingReasons = RatingReasons(),
    @SerializedName("rating_comments") val ratingComments: RatingComments = RatingComments(),
) : BaseResponse()
