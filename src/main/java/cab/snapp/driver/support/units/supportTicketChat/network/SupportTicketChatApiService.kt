/*
 * Declares the same three ticket calls as relative paths, resolved against the base URL of the
 * Retrofit instance that builds this interface. No header parameters appear, so these calls add no
 * Authorization header themselves.
 */
package cab.snapp.driver.support.units.supportTicketChat.network

import app.core.AuthRequired
import app.core.FeedbackRequest
import app.core.MessagesResponse
import app.core.SupportMessageFeedbackResponse
import app.core.SupportUpdateTicketAsSeen
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

@AuthRequired
interface SupportTicketChatApiService {

    /**
     * Without a leading slash, Retrofit appends this path to the base URL's path instead of
     * replacing it.
     */
    @GET("support/v1/ticket/detail/{ticketId}")
    suspend fun fetchMessages(@Path("ticketId") ticketId: String): MessagesResponse

    @POST("support/v1/ticket/{ticketId}/feedback")
    suspend fun sendTicketResponseFeedback(
        @Path("ticketId") ticketId: String,
        @Body supportMessageFeedbackRequest: FeedbackRequest
    ): SupportMessageFeedbackResponse

    @PATCH("support/v1/ticket/seen/{ticketId}")
    suspend fun updateTicketAsSeen(@Path("ticketId") ticketId: String): SupportUpdateTicketAsSeen
}
