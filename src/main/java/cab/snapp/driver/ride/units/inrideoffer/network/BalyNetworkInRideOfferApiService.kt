/*
 * Declares a Retrofit PATCH that accepts a ride by its id at an absolute URL and returns
 * RideEntityDetails.
 */
package cab.snapp.driver.ride.units.inrideoffer.network

import app.core.BaseApi
import app.core.NetworkConfigHolder
import app.core.RideEntityDetails
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.Path

interface BalyNetworkInRideOfferApiService {

    @PATCH("https://api.rideapp.example/v2/driver/ride/{rideId}/accept")
    suspend fun acceptRide(
        @Path("rideId") rideId: String,
        @HeaderMap defaultHeaders: MutableMap<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class).apply {
            // Authorization is added only when an access token exists; otherwise only the BaseApi
            // default headers are sent.
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        }
    ): RideEntityDetails
}
