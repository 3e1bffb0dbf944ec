/*
 * Carries the ride under "ride" and the ride under "next_ride". Gson maps both, and either may be
 * null.
 */
package app.core

import cab.snapp.driver.ride.models.entities.ride.BaseRideEntity
import com.google.gson.annotations.SerializedName

data class ActiveRidesResponse(
    @SerializedName("ride") val baseRide: BaseRideEntity?,
    @SerializedName("next_ride") val nextRide: BaseRideEntity?
) : BaseResponse()
