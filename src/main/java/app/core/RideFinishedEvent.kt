/*
 * Gson-mapped event wrapping the finished ride under "ride_info", left null when absent.
 */
package app.core

import cab.snapp.driver.ride.models.entities.ride.BaseRideEntity
import com.google.gson.annotations.SerializedName

data class RideFinishedEvent(

    @SerializedName("ride_info")
    var baseRide: BaseRideEntity? = null,

    )
