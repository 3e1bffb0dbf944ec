package cab.snapp.driver.models.dataAccessLayer.entities

import app.core.BaseResponse
import app.core.GJ1

/**
 * falsePositive has no default, so every construction must pass it explicitly.
 */
data class RideHistoryMetaResponse(@GJ1("false_positive") var falsePositive: Boolean) : BaseResponse()
