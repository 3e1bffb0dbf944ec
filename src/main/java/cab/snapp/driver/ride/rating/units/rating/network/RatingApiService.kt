/*
 * Retrofit interface for the same two ride rating calls, but without header parameters. Its paths
 * are relative and resolve against the configured base URL, and the AuthRequired annotation sits
 * on the interface itself.
 */
package cab.snapp.driver.ride.rating.units.rating.network

import app.core.AuthRequired
import app.core.DriverRatingToPassengerResponse
import app.core.RatingReasonsResponse
import app.core.RatingToPassengerRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

@AuthRequired
interface RatingApiService {
    @GET("v4/driver/ride/{rideId}/rating-reasons")
    suspend fun getRatingReasons(
        @Path("rideId") rideId: String
    ): RatingReasonsResponse

    @PATCH("v4/driver/ride/{rideId}/rating")
    suspend fun sendDriverRating(
        @Path("rideId") rideId: String,
        @Body ratingToPassengerRequest: RatingToPassengerRequest
    ): DriverRatingToPassengerResponse
}
