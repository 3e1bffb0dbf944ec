package app.core

import app.core.GJ1

/**
 * Represents a model type for response of the instant cash out eligibility.
 */
data class InstantCashOutEligibilityResponse(@field:GJ1("method") val method: Int) : BaseResponse()
