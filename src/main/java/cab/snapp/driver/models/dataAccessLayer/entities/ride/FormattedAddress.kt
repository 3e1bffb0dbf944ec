package cab.snapp.driver.models.dataAccessLayer.entities.ride

import com.google.gson.annotations.SerializedName

/** A place of a ride (origin, destination or the extra destination) with its address texts. */
data class FormattedAddress(
    @SerializedName("lat") val lat: Double = 0.0,
    @SerializedName("lng") val lng: Double = 0.0,
    @SerializedName("formatted_address") val formattedAddress: String? = null,
    @SerializedName("offer_formatted_address") val offerFormattedAddress: String? = null,
    @SerializedName("is_in_traffic_control") val isInTrafficControl: Boolean = false,
    @SerializedName("is_in_pollution_control") val isInPollutionControl: Boolean = false,
)
