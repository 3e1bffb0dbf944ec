/*
 * Declares suspend Retrofit calls for a ride's chat: fetch all messages, fetch the latest message,
 * send a text message, and load the predefined texts. Each method builds its header map as a
 * default argument. That argument is evaluated on every call that omits it, so it reads the access
 * token current at that moment. A caller that passes its own map replaces these defaults
 * completely.
 */
package cab.snapp.driver.ride.units.inride.network

import cab.snapp.cheetah_module.data.request.SendMessageRequest
import cab.snapp.cheetah_module.data.response.GetAllMessagesResponse
import cab.snapp.cheetah_module.data.response.GetPredefinedMessagesResponse
import cab.snapp.cheetah_module.data.response.LatestMessageResponse
import cab.snapp.cheetah_module.data.response.SendMessageResponse

import app.core.DriverAPI
import app.core.NetworkConfig

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Cheetah chat API. By default each request carries the default headers of [DriverAPI]
 * plus a bearer token when an access token is available.
 */
interface BalyNetworkCheetahApiService {

    /**
     * The absolute URL bypasses any Retrofit base URL. With encoded = false, rideId is URL-encoded
     * before it is placed in the path.
     */
    @GET("https://api.chat-host.example/chat/v1/rides/{rideId}/messages")
    suspend fun getAllMessages(
        @Path("rideId", encoded = false) rideId: String,
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfig.getDefaultHeaders(DriverAPI::class).apply {
            // Because put needs a mutable map, the result of getDefaultHeaders is filled in place.
            // If there is no authenticator or no access token, no Authorization header is added.
            NetworkConfig.tokenAuthenticator?.accessToken?.let { put("Authorization", "Bearer " + it) }
        },
    ): GetAllMessagesResponse

    @GET("https://api.chat-host.example/chat/v1/rides/{rideId}/messages/latest")
    suspend fun getLatestMessage(
        @Path("rideId", encoded = false) rideId: String,
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfig.getDefaultHeaders(DriverAPI::class).apply {
            NetworkConfig.tokenAuthenticator?.accessToken?.let { put("Authorization", "Bearer " + it) }
        },
    ): LatestMessageResponse

    /**
     * The request body is serialized by whatever converter the Retrofit instance has.
     */
    @POST("https://api.chat-host.example/chat/v1/rides/{rideId}/messages")
    suspend fun sendTextMessage(
        @Path("rideId", encoded = false) rideId: String,
        @Body sendMessageRequest: SendMessageRequest,
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfig.getDefaultHeaders(DriverAPI::class).apply {
            NetworkConfig.tokenAuthenticator?.accessToken?.let { put("Authorization", "Bearer " + it) }
        },
    ): SendMessageResponse

    /**
     * Unlike the other calls, this one is not scoped to a ride, so it takes only headers.
     */
    @GET("https://api.chat-host.example/chat/v1/predefined-texts")
    suspend fun getPredefinedMessages(
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfig.getDefaultHeaders(DriverAPI::class).apply {
            NetworkConfig.tokenAuthenticator?.accessToken?.let { put("Authorization", "Bearer " + it) }
        },
    ): GetPredefinedMessagesResponse

}
