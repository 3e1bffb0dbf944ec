package app.core

import com.google.gson.annotations.SerializedName

/** The driver's rating of a call's quality: 3 good, 1 bad, 0 skipped. */
data class RateRequest(
    @SerializedName("rate") val rate: Int,
    @SerializedName("session_id") val sessionId: String,
)
