/*
 * Relative-path form of the offer calls; the interface-level BaseApi annotation marks both
 * methods, which resolve against the base URL.
 */
package cab.snapp.driver.ride.units.offer.network

import app.core.ActiveRidesResponse
import app.core.BaseApi
import app.core.RideEntityDetails
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

@BaseApi
interface OfferApiService {

    @PATCH("ride/{rideId}/accept")
    suspend fun acceptRide(@Path("rideId") rideId: String): RideEntityDetails

    @GET("ride")
    suspend fun ride(): ActiveRidesResponse

}
