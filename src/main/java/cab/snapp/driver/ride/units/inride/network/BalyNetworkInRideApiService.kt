/*
 * Declares the Retrofit suspend calls the in-ride flow makes, each against a full URL, so the
 * client's base URL is ignored. Every method takes a default header map: NetworkConfigHolder's
 * default headers for BaseApi, plus an Authorization bearer header when an access token exists. A
 * caller passes only the ride id and, where needed, a reason id or body. Each call returns the
 * parsed body, or throws on a non-2xx response or a network failure, so callers must catch.
 */
package cab.snapp.driver.ride.units.inride.network

import app.core.ActiveRidesResponse
import app.core.BaseApi
import app.core.BaseResponse
import app.core.CancelReasonList
import app.core.CancelRideResponse
import app.core.CancellationHeadsUpData
import app.core.FareReviewRequest
import app.core.NetworkConfigHolder
import app.core.RideReceipt
import cab.snapp.driver.models.dataAccessLayer.entities.ride.farereview.FareReviewResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/** The in-ride screen's calls: cancelling with a reason, the receipt, destination changes, fare review. */
interface BalyNetworkInRideApiService {
    /**
     * Same endpoint and result type as ride() in the online service: the driver's active rides,
     * asked for without a ride id.
     */
    @GET("https://api.ridehub.example/v2/driver/ride")
    suspend fun ride(
        @HeaderMap defaultHeaders: MutableMap<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class).apply {
            // The default is an expression Kotlin evaluates on every call, so a token refreshed
            // since the last call is the one sent.
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        },
    ): ActiveRidesResponse

    /**
     * rideId fills the {rideId} segment, and Retrofit URL-encodes it before sending.
     */
    @GET("https://api.ridehub.example/v2/driver/ride/{rideId}/reject-reason")
    suspend fun getCancelRideReasons(
        @Path("rideId") rideId: String,
        @HeaderMap defaultHeaders: MutableMap<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class).apply {
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        },
    ): CancelReasonList

    /**
     * This call is on a different API version path than the others here; reasonId is an Int that
     * goes into the URL as its decimal text, and no body is sent.
     */
    @PATCH("https://api.ridehub.example/v3/driver/ride/{rideId}/reject-reason/{reasonId}")
    suspend fun sendCancelReason(
        @Path("rideId") rideId: String,
        @Path("reasonId") reasonId: Int,
        @HeaderMap defaultHeaders: MutableMap<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class).apply {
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

    /**
     * Despite the get prefix this is a PATCH with no body: it asks the server to cancel rideId and
     * returns the outcome as CancelRideResponse.
     */
    @PATCH("https://api.ridehub.example/v2/driver/ride/{rideId}/cancel")
    suspend fun getCancelRide(
        @Path("rideId") rideId: String,
        @HeaderMap defaultHeaders: MutableMap<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class).apply {
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        },
    ): CancelRideResponse

    @GET("https://api.ridehub.example/v2/driver/ride/{rideId}/receipt")
    suspend fun getRideReceipt(
        @Path("rideId") rideId: String,
        @HeaderMap defaultHeaders: MutableMap<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class).apply {
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        },
    ): RideReceipt

    /**
     * Accept and reject differ only in the last path segment; both are PATCH calls with no body
     * that answer with a bare BaseResponse.
     */
    @PATCH("https://api.ridehub.example/v2/driver/ride/{rideId}/change-destination/accept")
    suspend fun acceptChangeDestination(
        @Path("rideId") rideId: String,
        @HeaderMap defaultHeaders: MutableMap<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class).apply {
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        },
    ): BaseResponse

    @PATCH("https://api.ridehub.example/v2/driver/ride/{rideId}/change-destination/reject")
    suspend fun rejectChangeDestination(
        @Path("rideId") rideId: String,
        @HeaderMap defaultHeaders: MutableMap<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class).apply {
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        },
    ): BaseResponse

    /**
     * Needs no ride id: the fare-review reasons are asked for on their own.
     */
    @GET("https://api.ridehub.example/v2/driver/ride/fare-review-reasons")
    suspend fun getFareReviewReasons(
        @HeaderMap defaultHeaders: MutableMap<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class).apply {
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        },
    ): FareReviewResponse

    /**
     * Posts the fare review for rideId, with the request serialized by the client's converter as
     * the body; cancelFareReview below sends DELETE to the same path.
     */
    @POST("https://api.ridehub.example/v2/driver/ride/{rideId}/fare-review")
    suspend fun fareReview(
        @Path("rideId") rideId: String,
        @Body request: FareReviewRequest,
        @HeaderMap defaultHeaders: MutableMap<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class).apply {
            // If tokenAuthenticator or its access token is null, the let block is skipped and no
            // Authorization header is sent at all.
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        },
    ): BaseResponse

    @DELETE("https://api.ridehub.example/v2/driver/ride/{rideId}/fare-review")
    suspend fun cancelFareReview(
        @Path("rideId") rideId: String,
        @HeaderMap defaultHeaders: MutableMap<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class).apply {
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        },
    ): BaseResponse
}
