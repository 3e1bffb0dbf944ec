/*
 * Wraps the rides array of a ride history reply; a missing key leaves ridesList null.
 */
package cab.snapp.driver.models.dataAccessLayer.entities

import app.core.BaseResponse
import com.google.gson.annotations.SerializedName

data class RideHistoryResponse(@SerializedName("rides") var ridesList: List<RideHistoryInfo>? = null) :
    BaseResponse()
