/*
 * Sends the driver's rating of the passenger for a ride as one Retrofit suspend PATCH call that
 * returns the parsed answer or throws on failure.
 */
package cab.snapp.driver.ride.units.online.network

import app.core.BaseApi
import app.core.DriverRatingToPassengerResponse
import app.core.NetworkConfigHolder
import app.core.RatingToPassengerRequest
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.Path

/** The rating the online unit sends itself: a skipped rating is sent as 0. */
interface BalyNetworkOnlineRatingApiService {
    /**
     * The request goes as a JSON body serialized by the client's converter; rideId fills the path,
     * and the headers default to the current token.
     */
    @PATCH("https://api.ridehub.example/v4/driver/ride/{rideId}/rating")
    suspend fun sendDriverRating(
        @Path("rideId") rideId: String,
        @Body request: RatingToPassengerRequest,
        @HeaderMap defaultHeaders: MutableMap<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class).apply {
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        },
    ): DriverRatingToPassengerResponse
}
