package app.core

import com.google.gson.annotations.SerializedName

/** The fare review the driver asks for, by the codes of its reasons. */
data class FareReviewRequest(@SerializedName("reasons") val reasons: List<Int?>)
