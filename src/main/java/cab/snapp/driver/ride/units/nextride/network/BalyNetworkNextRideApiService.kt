/*
 * Retrofit declarations for the next-ride cancellation calls: fetching reject reasons, sending a
 * chosen reason, reading cancellation heads-up data and cancelling a ride. Every path is an
 * absolute URL, so Retrofit ignores the client's base URL. When the caller omits the header map,
 * the default value is rebuilt on each call. It starts from the NetworkConfigHolder default
 * headers keyed by BaseApi or BaseApiV3 and adds a bearer token when one is available.
 */
package cab.snapp.driver.ride.units.nextride.network

import app.core.BaseApi
import app.core.BaseApiV3
import app.core.BaseResponse
import app.core.CancelReasonList
import app.core.CancelRideResponse
import app.core.CancellationHeadsUpData
import app.core.NetworkConfigHolder
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.Path

interface BalyNetworkNextRideApiService {
    @GET("https://api.ridehub.example/v2/driver/ride/{rideId}/reject-reason")
    suspend fun getCancelRideReasons(
        @Path("rideId") rideId: String,
        @HeaderMap defaultHeaders: MutableMap<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class).apply {
            // If there is no tokenAuthenticator or it holds no access token, no Authorization
            // header is added and the request goes out with only the default headers.
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        },
    ): CancelReasonList

    @PATCH("https://api.ridehub.example/v3/driver/ride/{rideId}/reject-reason/{reasonId}")
    suspend fun sendCancelReason(
        @Path("rideId") rideId: String,
        @Path("reasonId") reasonId: Int,
        @HeaderMap defaultHeaders: MutableMap<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApiV3::class).apply {
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        },
    ): BaseResponse

    @GET("https://api.ridehub.example/v2/driver/ride/{rideId}/cancellation-headsup")
    suspend fun getCancellationHeadsUpData(
        @Path("rideId") rideId: String,
        @HeaderMap defaultHeaders: MutableMap<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class).apply {
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        },
    ): CancellationHeadsUpData

    @PATCH("https://api.ridehub.example/v2/driver/ride/{rideId}/cancel")
    suspend fun getCancelRide(
        @Path("rideId") rideId: String,
        @HeaderMap defaultHeaders: MutableMap<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class).apply {
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        },
    ): CancelRideResponse
}
