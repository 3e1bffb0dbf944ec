package app.core

import cab.snapp.driver.ride.models.entities.ride.BaseRideEntity

/**
 * The ride comes under the ride_info key and may be null.
 */
data class RideFinishedEvent(

    @JsonName("ride_info")
    var baseRide: BaseRideEntity? = null,

    )
