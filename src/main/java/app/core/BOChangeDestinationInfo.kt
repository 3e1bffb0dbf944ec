/*
 * Gson-mapped payload with a ride's new destination coordinates, formatted address, ride options
 * and final price; every field is nullable and defaults to null, so a missing JSON key leaves its
 * field null.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.ride.RideOptionsResponse
import com.google.gson.annotations.SerializedName

data class BOChangeDestinationInfo(

	@SerializedName("ride_id")
	var rideId: String? = null,

	@SerializedName("destination_lng")
	var newDstLng: Double? = null,

	@SerializedName("destination_lat")
	var newDstLat: Double? = null,

	@SerializedName("destination_formatted_address")
	var newDstFormattedAddress: String? = null,

	@SerializedName("options")
	var options: RideOptionsResponse? = null,

	@SerializedName("final_price")
	var finalPrice: Double? = null
)
