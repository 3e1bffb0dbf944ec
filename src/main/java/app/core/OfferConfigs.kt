package app.core

import com.google.gson.annotations.SerializedName

/** Settings an offer brings with it: its refusal penalty and the add-on shown on its price. */
data class OfferConfigs(
    @SerializedName("acceptance_penalty") val acceptancePenaltyConfig: AcceptanceConfig? = null,
    @SerializedName("addon_price") val addonPriceConfig: AddonPriceConfig? = null,
) {
    /** When [enabled], the shown price is the gross price plus [percentage] of it. */
    data class AddonPriceConfig(
        @SerializedName("enabled") val enabled: Boolean = false,
        @SerializedName("percentage") val percentage: Double = 0.0,
    )
}
