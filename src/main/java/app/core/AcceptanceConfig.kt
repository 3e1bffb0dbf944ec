package app.core

import com.google.gson.annotations.SerializedName

/** The offer-refusal penalty: after how many refused offers the driver is warned and banned. */
data class AcceptanceConfig(
    @SerializedName("number_of_offers") val numberOfOffers: Int? = null,
    @SerializedName("penalty_threshold") val penaltyThreshold: Int? = null,
    @SerializedName("banning_threshold") val banningThreshold: Int? = null,
    @SerializedName("banning_duration") val banningDuration: Int? = null,
    @SerializedName("enabled") val enabled: Boolean? = null,
    @SerializedName("stage") val stage: Int? = null,
)
