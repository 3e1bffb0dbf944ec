/*
 * Declares the Retrofit calls that report each step of a ride to the server, from arriving at the
 * origin through finish and feedback. It also declares calls to fetch the active rides, accept a
 * ride and post the location. Each call takes a default header map built at each call from
 * NetworkConfigHolder's defaults for BaseApi, plus a bearer Authorization header when a token
 * exists. The suspend calls return the parsed body, or throw on a non-2xx response or a network
 * failure. updateLocation instead returns a Call that sends nothing until it is executed or
 * enqueued.
 */
package cab.snapp.driver.ride.units.online.network

import app.core.ActiveRidesResponse
import app.core.ArrivedSignalRequest
import app.core.BaseApi
import app.core.BaseResponse
import app.core.FeedbackSignalRequest
import app.core.FinishingSignalRequest
import app.core.LocationUpdateBody
import app.core.LocationUpdateResponse
import app.core.NetworkConfigHolder
import app.core.PreFinishResponse
import app.core.RideEntityDetails
import app.core.RideStateResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/** The online driver's calls: the ride's state changes, the active rides, accepting, location. */
interface BalyNetworkOnlineApiService {
    /** The driver is at the origin. */
    @PATCH("https://api.ridehub.example/v2/driver/ride/{rideId}/arrived")
    suspend fun sendArrivedSignal(
        @Path("rideId") rideId: String,
        @Body request: ArrivedSignalRequest,
        @HeaderMap defaultHeaders: MutableMap<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class).apply {
            // The headers are built once per call; a caller may pass its own map, which replaces
            // this default entirely.
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        },
    ): RideStateResponse

    /** The passenger is on board. */
    @PATCH("https://api.ridehub.example/v2/driver/ride/{rideId}/boarded")
    suspend fun sendBoardedSignal(
        @Path("rideId") rideId: String,
        @HeaderMap defaultHeaders: MutableMap<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class).apply {
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let {
                // When tokenAuthenticator or its token is null, the let block is skipped and the
                // request carries no Authorization header.
                put("Authorization", "Bearer $it")
            }
        },
    ): RideStateResponse

    /**
     * The two destination arrivals answer with a bare BaseResponse, not the RideStateResponse that
     * the arrived, boarded and finish calls give, so the caller gets no ride state back from them.
     */
    @PATCH("https://api.ridehub.example/v2/driver/ride/{rideId}/arrived-first-destination")
    suspend fun sendArrivedOnFirstDestSignal(
        @Path("rideId") rideId: String,
        @HeaderMap defaultHeaders: MutableMap<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class).apply {
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        },
    ): BaseResponse

    /**
     * Same shape as the first-destination call, differing only in the path.
     */
    @PATCH("https://api.ridehub.example/v2/driver/ride/{rideId}/arrived-second-destination")
    suspend fun sendArrivedOnSecondDestSignal(
        @Path("rideId") rideId: String,
        @HeaderMap defaultHeaders: MutableMap<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class).apply {
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        },
    ): BaseResponse

    /** The receipt before the finish, and whether the driver declares the cash taken. */
    @PATCH("https://api.ridehub.example/v2/driver/ride/{rideId}/pre-finish")
    suspend fun sendPreFinishSignal(
        @Path("rideId") rideId: String,
        @HeaderMap defaultHeaders: MutableMap<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class).apply {
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        },
    ): PreFinishResponse

    /**
     * Takes a FinishingSignalRequest body, unlike pre-finish, which sends only the ride id.
     */
    @PATCH("https://api.ridehub.example/v2/driver/ride/{rideId}/finish")
    suspend fun sendFinishStateSignal(
        @Path("rideId") rideId: String,
        @Body request: FinishingSignalRequest,
        @HeaderMap defaultHeaders: MutableMap<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class).apply {
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        },
    ): RideStateResponse

    /**
     * Answers with a bare BaseResponse; the request body carries the driver's feedback for rideId.
     */
    @PATCH("https://api.ridehub.example/v2/driver/ride/{rideId}/feedback")
    suspend fun sendFeedbackState(
        @Path("rideId") rideId: String,
        @Body request: FeedbackSignalRequest,
        @HeaderMap defaultHeaders: MutableMap<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class).apply {
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        },
    ): BaseResponse

    /** The driver's current ride and next ride. */
    @GET("https://api.ridehub.example/v2/driver/ride")
    suspend fun ride(
        @HeaderMap defaultHeaders: MutableMap<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class).apply {
            // Same endpoint and result as ride() in the in-ride service, so both see the same
            // active rides.
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        },
    ): ActiveRidesResponse

    /**
     * Returns RideEntityDetails for the accepted ride rather than a state response.
     */
    @PATCH("https://api.ridehub.example/v2/driver/ride/{rideId}/accept")
    suspend fun acceptRide(
        @Path("rideId") rideId: String,
        @HeaderMap defaultHeaders: MutableMap<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class).apply {
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        },
    ): RideEntityDetails

    /** The polling fallback: sends the location, answers with a waiting event. */
    @POST("https://api.ridehub.example/v2/driver/location")
    fun updateLocation(
        @HeaderMap headers: Map<String, String>,
        @Body body: LocationUpdateBody,
        @HeaderMap defaultHeaders: MutableMap<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class).apply {
            // updateLocation has two header maps, the caller's headers and these defaults, and
            // Retrofit adds the entries of both to the request.
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        },
    ): Call<LocationUpdateResponse>
}
