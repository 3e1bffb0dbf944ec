package cab.snapp.driver.models.dataAccessLayer.entities

import com.google.gson.annotations.SerializedName

/** The rating given for a past ride: its score, 0 when none was given. */
data class RatingResponse(@SerializedName("score") val score: Float? = null)
