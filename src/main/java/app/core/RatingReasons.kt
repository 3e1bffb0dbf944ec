package app.core

import com.google.gson.annotations.SerializedName

/** The reasons passengers gave with their ratings, complaints first (in destructuring order). */
data class RatingReasons(
    @SerializedName("negative") val negative: List<RatingReason>? = null,
    @SerializedName("positive") val positive: List<RatingReason>? = null,
)
