/*
 * Declares a Retrofit PATCH that accepts a ride by id, using a path relative to the client's base
 * URL.
 */
package cab.snapp.driver.ride.units.inrideoffer.network

import app.core.BaseApi
import app.core.RideEntityDetails
import retrofit2.http.PATCH
import retrofit2.http.Path

@BaseApi
interface InRideOfferApiService {
    @PATCH("ride/{rideId}/accept")
    suspend fun acceptRide(@Path("rideId") rideId: String): RideEntityDetails
}
