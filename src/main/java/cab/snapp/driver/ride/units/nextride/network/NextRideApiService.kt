/*
 * Declares the same four cancellation calls as the absolute-URL variant, but with relative paths
 * that Retrofit resolves against the client's base URL. There are no header parameters. The
 * interface-level BaseApi annotation and the BaseApiV3 annotation on sendCancelReason mark which
 * API group each call belongs to.
 */
package cab.snapp.driver.ride.units.nextride.network

import app.core.BaseApi
import app.core.BaseApiV3
import app.core.BaseResponse
import app.core.CancelReasonList
import app.core.CancelRideResponse
import app.core.CancellationHeadsUpData
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

@BaseApi
interface NextRideApiService {
    @GET("ride/{rideId}/reject-reason")
    suspend fun getCancelRideReasons(
        @Path("rideId") rideId: String,
    ): CancelReasonList

    /**
     * This is the only method that also carries BaseApiV3 on top of the interface-level BaseApi.
     */
    @PATCH("ride/{rideId}/reject-reason/{reasonId}")
    @BaseApiV3
    suspend fun sendCancelReason(
        @Path("rideId") rideId: String,
        @Path("reasonId") reasonId: Int,
    ): BaseResponse

    @GET("ride/{rideId}/cancellation-headsup")
    suspend fun getCancellationHeadsUpData(
        @Path("rideId") rideId: String,
    ): CancellationHeadsUpData

    @PATCH("ride/{rideId}/cancel")
    suspend fun getCancelRide(
        @Path("rideId") rideId: String,
    ): CancelRideResponse
}
