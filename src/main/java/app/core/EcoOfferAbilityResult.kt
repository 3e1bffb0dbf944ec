package app.core

import com.google.gson.annotations.SerializedName

/** Whether the driver gets eco (regular) offers after a change: 1 yes, 0 no. */
data class EcoOfferAbilityResult(
    @SerializedName("regular_offer_state") val regularOfferState: Int = 0,
) : BaseResponse()
