package cab.snapp.driver.models.dataAccessLayer.entities.ride

import com.google.gson.annotations.SerializedName

/** The options a ride was ordered with. */
data class RideOptionsResponse(
    @SerializedName("round_trip_price") val roundTripPrice: Int = 0,
    @SerializedName("extra_destination") val extraDestination: FormattedAddress? = null,
    @SerializedName("waiting") val snappDriverRideWaiting: RideWaiting? = null,
) {
    /** The waiting time the passenger ordered, with its price. */
    data class RideWaiting(
        @SerializedName("price") val price: Int = 0,
        @SerializedName("text") val text: String? = null,
    )
}
