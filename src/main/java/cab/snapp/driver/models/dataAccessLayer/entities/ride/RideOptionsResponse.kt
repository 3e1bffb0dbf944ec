package cab.snapp.driver.models.dataAccessLayer.entities.ride

import com.google.gson.annotations.SerializedName

/** The options a ride was ordered with. */
data class RideOptionsResponse(
    @SerializedName("round_trip_price") val roundTripPrice: Int = 0,
    @SerializedName("extra_destination") val extraDestination: FormattedAddress? = null,
    @SerializedName("waiting") val snappDriverRideWaiting: RideWaiting? = null,
    @SerializedName("in_traffic_zone") val isTrafficZone: Boolean = false,
    @SerializedName("in_pollution_zone") val isPollutionZone: Boolean = false,
) {
    /** The paid waiting of a ride: its price and the text that describes it. */
    data class RideWaiting(@SerializedName("price") val price: Int? = null, @SerializedName("text") val text: String? = null)
}
