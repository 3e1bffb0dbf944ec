package app.core

import cab.snapp.driver.ride.models.entities.ride.BaseRideEntity

/**
 * Both rides are nullable, since either may be absent.
 */
data class ActiveRidesResponse(
    @JsonFieldName("ride") val baseRide: BaseRideEntity?,
    @JsonFieldName("next_ride") val nextRide: BaseRideEntity?
) : BaseResponse()
