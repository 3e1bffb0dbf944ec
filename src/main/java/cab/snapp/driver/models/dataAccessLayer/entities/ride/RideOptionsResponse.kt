package cab.snapp.driver.models.dataAccessLayer.entities.ride

import app.core.GJ1

/** The options a ride was ordered with. */
data class RideOptionsResponse(
    @GJ1("round_trip_price") val roundTripPrice: Int = 0,
    @GJ1("extra_destination") val extraDestination: FormattedAddress? = null,
    @GJ1("waiting") val snappDriverRideWaiting: RideWaiting? = null,
    @GJ1("in_traffic_zone") val isTrafficZone: Boolean = false,
    @GJ1("in_pollution_zone") val isPollutionZone: Boolean = false,
) {
    /** The paid waiting of a ride: its price and the text that describes it. */
    data class RideWaiting(@GJ1("price") val price: Int? = null, @GJ1("text") val text: String? = null)
}
