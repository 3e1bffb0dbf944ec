/*
 * Retrofit interface with absolute URLs for two calls: one fetches a ride's rating reasons, and
 * the other sends the driver's rating of the passenger with PATCH. By default, each call takes its
 * headers from NetworkConfigHolder's AuthRequired defaults and adds a Bearer Authorization header.
 */
package cab.snapp.driver.ride.rating.units.rating.network

import app.core.AuthRequired
import app.core.DriverRatingToPassengerResponse
import app.core.NetworkConfigHolder
import app.core.RatingReasonsResponse
import app.core.RatingToPassengerRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.Path

interface BalyNetworkRatingApiService {
    @GET("https://api.rideapp.example/v4/driver/ride/{rideId}/rating-reasons")
    suspend fun getRatingReasons(
        @Path("rideId") rideId: String,
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(AuthRequired::class).apply {
            // Kotlin evaluates default arguments on every call, so each request reads the current
            // access token. If the authenticator or its token is null, the Authorization header is
            // not added.
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { this["Authorization"] = "Bearer $it" }
        }
    ): RatingReasonsResponse

    @PATCH("https://api.rideapp.example/v4/driver/ride/{rideId}/rating")
    suspend fun sendDriverRating(
        @Path("rideId") rideId: String,
        @Body ratingToPassengerRequest: RatingToPassengerRequest,
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(AuthRequired::class).apply {
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { this["Authorization"] = "Bearer $it" }
        }
    ): DriverRatingToPassengerResponse
}
