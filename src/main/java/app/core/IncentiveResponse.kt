package app.core

import com.google.gson.annotations.SerializedName

/** A page of incentive plans. */
data class IncentiveResponse(
    @SerializedName("incentives") val incentives: List<Incentive> = emptyList(),
    @SerializedName("meta") val meta: IncentiveMeta = IncentiveMeta(),
) : BaseResponse()
