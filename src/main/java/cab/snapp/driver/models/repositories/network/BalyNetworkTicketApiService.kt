/*
 * Declares the support-ticket calls on paths relative to the Retrofit base URL. They list and
 * count tickets by query filters, create a ticket, load one with its messages, send feedback on it
 * and mark it seen. The count is offered both as a suspend call and as an RxJava Single.
 */
package cab.snapp.driver.models.repositories.network

import app.core.AuthRequired
import io.reactivex.Single
import cab.snapp.driver.models.dataAccessLayer.entities.CreateTicketResponse
import cab.snapp.driver.models.dataAccessLayer.entities.SupportDriverTicketCountResponse
import cab.snapp.driver.models.dataAccessLayer.entities.SupportTicketRequest
import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketResponse

import app.core.FeedbackRequest
import app.core.MessagesResponse
import app.core.SupportMessageFeedbackResponse
import app.core.SupportUpdateTicketAsSeen
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

@AuthRequired
interface BalyNetworkTicketApiService {
    /**
     * Each entry becomes a query parameter; an empty map sends the bare path.
     */
    @GET("support/v1/ticket")
    suspend fun getTicket(@QueryMap relations: Map<String, String>): SupportTicketResponse

    /**
     * Uses the same path and query map as getDriverTicketCount, so a change to the count endpoint
     * has to be made in both.
     */
    @GET("support/v1/ticket/count")
    suspend fun coGetDriverTicketCount(@QueryMap params: Map<String, String>): SupportDriverTicketCountResponse

    /**
     * Not suspend: returning Single works only if a call adapter for that type is registered on
     * the Retrofit instance.
     */
    @GET("support/v1/ticket/count")
    fun getDriverTicketCount(@QueryMap params: Map<String, String>): Single<SupportDriverTicketCountResponse>

    @POST("support/v1/ticket")
    suspend fun sendTicket(@Body supportTicketRequest: SupportTicketRequest): CreateTicketResponse

    /** One ticket with its messages. */
    @GET("support/v1/ticket/detail/{ticketId}")
    suspend fun getTicketDetail(@Path("ticketId") ticketId: String): MessagesResponse

    @POST("support/v1/ticket/{ticketId}/feedback")
    suspend fun sendTicketFeedback(@Path("ticketId") ticketId: String, @Body feedback: FeedbackRequest): SupportMessageFeedbackResponse

    @PATCH("support/v1/ticket/seen/{ticketId}")
    suspend fun updateTicketAsSeen(@Path("ticketId") ticketId: String): SupportUpdateTicketAsSeen
}
