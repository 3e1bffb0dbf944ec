package cab.snapp.driver.models.dataAccessLayer.entities

import app.core.BaseResponse
import app.core.GJ1

/**
 * ridesList defaults to null, which stays distinct from an empty list.
 */
data class RideHistoryResponse(@GJ1("rides") var ridesList: List<RideHistoryInfo>? = null) :
    BaseResponse()
