package app.core

import com.google.gson.annotations.SerializedName

/** The driver's traffic licences after a change: 0 none, 1 traffic plan (with pollution control), 2 pollution control only. */
data class OfferAbilityResult(
    @SerializedName("traffic_license_state") val trafficLicenseState: Int = 0,
) : BaseResponse()
