package cab.snapp.driver.models.dataAccessLayer.entities.ride

import app.core.GJ1

/** An address as the server writes it for a ride's origin or destination, with its place. */
data class FormattedAddress(
    @GJ1("formatted_address") val formattedAddress: String? = null,
    @GJ1("lat") val lat: Double = 0.0,
    @GJ1("lng") val lng: Double = 0.0,
    @GJ1("offer_formatted_address") val offerFormattedAddress: String? = null,
    @GJ1("is_in_traffic_control") val isInTrafficControl: Boolean = false,
    @GJ1("is_in_pollution_control") val isInPollutionControl: Boolean = false,
)
