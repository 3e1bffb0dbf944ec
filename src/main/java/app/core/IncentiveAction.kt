package app.core

import com.google.gson.annotations.SerializedName

/** What a step of an incentive plan pays when reached: its kind and amount. */
data class IncentiveAction(
    @SerializedName("type") val type: String = "",
    @SerializedName("value") val value: String = "0",
)
