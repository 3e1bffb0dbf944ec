/*
 * Declares Retrofit calls to fetch a support ticket's messages, send feedback on a ticket response
 * and mark a ticket as seen, each with a fixed absolute URL. Every call takes a header map whose
 * default value is built from NetworkConfigHolder's default headers for AuthRequired, plus a
 * Bearer Authorization header when an access token is available. Kotlin evaluates these default
 * arguments on each call that omits them, so the token is read when the request is made rather
 * than once.
 */
package cab.snapp.driver.support.units.supportTicketChat.network

import app.core.AuthRequired
import app.core.FeedbackRequest
import app.core.MessagesResponse
import app.core.NetworkConfigHolder
import app.core.SupportMessageFeedbackResponse
import app.core.SupportUpdateTicketAsSeen
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface BalyNetworkSupportTicketChatApiService {

    /**
     * An absolute URL in the annotation overrides the Retrofit base URL, so these requests go to
     * this host whatever base the client has.
     */
    @GET("https://api.service.example/support/v1/ticket/detail/{ticketId}")
    suspend fun fetchMessages(
        @Path("ticketId") ticketId: String,
        @HeaderMap
        defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(AuthRequired::class).apply {
            // With a null authenticator or a null token, no Authorization header is put and the
            // request goes out with the default headers only.
            NetworkConfigHolder.tokenAuthenticator?.getAccessToken()?.let { token ->
                put("Authorization", "Bearer $token")
            }
        }
    ): MessagesResponse

    /**
     * The ticket id fills the path and the feedback request object is sent as the request body.
     */
    @POST("https://api.service.example/support/v1/ticket/{ticketId}/feedback")
    suspend fun sendTicketResponseFeedback(
        @Path("ticketId")
        ticketId: String,
        @Body
        supportMessageFeedbackRequest: FeedbackRequest,
        @HeaderMap
        defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(AuthRequired::class).apply {
            NetworkConfigHolder.tokenAuthenticator?.getAccessToken()?.let { token ->
                put("Authorization", "Bearer $token")
            }
        }
    ): SupportMessageFeedbackResponse

    /**
     * Sends no body; only the path id and the headers tell the server which ticket was seen.
     */
    @PATCH("https://api.service.example/support/v1/ticket/seen/{ticketId}")
    suspend fun updateTicketAsSeen(
        @Path("ticketId") ticketId: String,
        @HeaderMap
        defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(AuthRequired::class).apply {
            NetworkConfigHolder.tokenAuthenticator?.getAccessToken()?.let { token ->
                put("Authorization", "Bearer $token")
            }
        }
    ): SupportUpdateTicketAsSeen
}
