/*
 * A Gson model of a passenger's destination change, with JSON keys mapped by SerializedName.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.ride.FormattedAddress
import cab.snapp.driver.models.dataAccessLayer.entities.ride.RideOptionsResponse
import com.google.gson.annotations.SerializedName

/**
 * creationTime has no SerializedName and defaults to the current time in milliseconds when the
 * constructor runs; newPrice defaults to 0.0 rather than null.
 */
data class PassengerChangeDestinationInfo(
    @SerializedName("ride_id")
    var rideId: String? = null,

    @SerializedName("expiration_time")
    var expirationTime: Int? = null,

    @SerializedName("new_price")
    var newPrice: Double = 0.0,

    @SerializedName("options")
    var options: RideOptionsResponse? = null,

    @SerializedName("new_destination")
    var newDestination: FormattedAddress? = null,

    val creationTime: Long = System.currentTimeMillis()
)
