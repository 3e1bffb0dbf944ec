package app.core

import com.google.gson.annotations.SerializedName

/**
 * Represents a model type for response of the instant cash out eligibility.
 */
data class InstantCashOutEligibilityResponse(@field:SerializedName("method") val method: Int) : BaseResponse()
