/*
 * Retrofit calls for accepting a ride offer and listing the driver's rides, using absolute URLs
 * that override any base URL. Each call's header map defaults to the BaseApi default headers from
 * NetworkConfigHolder. A bearer Authorization header is added when the token authenticator has an
 * access token, and this default is evaluated again on every call.
 */
package cab.snapp.driver.ride.units.offer.network

import app.core.ActiveRidesResponse
import app.core.BaseApi
import app.core.NetworkConfigHolder
import app.core.RideEntityDetails
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.Path

interface BalyNetworkOfferApiService {
    @PATCH("https://api.ridehub.example/v2/driver/ride/{rideId}/accept")
    suspend fun acceptRide(
        @Path("rideId") rideId: String,
        @HeaderMap defaultHeaders: MutableMap<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class).apply {
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        },
    ): RideEntityDetails

    /**
     * This call takes no path parameter and returns the rides as an ActiveRidesResponse.
     */
    @GET("https://api.ridehub.example/v2/driver/ride")
    suspend fun ride(
        @HeaderMap defaultHeaders: MutableMap<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class).apply {
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        },
    ): ActiveRidesResponse
}
