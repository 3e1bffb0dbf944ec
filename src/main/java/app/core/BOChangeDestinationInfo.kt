package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.ride.RideOptionsResponse

/**
 * All fields are nullable with null defaults, so any missing JSON key stays null.
 */
data class BOChangeDestinationInfo(

	@JsonName("ride_id")
	var rideId: String? = null,

	@JsonName("destination_lng")
	var newDstLng: Double? = null,

	@JsonName("destination_lat")
	var newDstLat: Double? = null,

	@JsonName("destination_formatted_address")
	var newDstFormattedAddress: String? = null,

	@JsonName("options")
	var options: RideOptionsResponse? = null,

	@JsonName("final_price")
	var finalPrice: Double? = null
)
