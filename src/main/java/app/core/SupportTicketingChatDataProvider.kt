package app.core

import cab.snapp.driver.support.units.supportTicketChat.network.BalyNetworkSupportTicketChatApiService
import javax.inject.Inject

/**
 * Data provider for the support ticket chat feature.
 *
 * @property supportTicketChatApiService This will be injected with network api service for support ticket chat api usage.
 */
class SupportTicketingChatDataProvider @Inject constructor() : DataSourceHolder() {

    /**
     * Field-injected. Any call made before injection throws an
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var supportTicketChatApiService: BalyNetworkSupportTicketChatApiService

    /**
     * Fetches the messages of the given support ticket.
     */
    suspend fun fetchMessages(ticketId: String): MessagesResponse {
        // Each call runs inside withDispatcherAndErrorHandler, as the other endpoints here do.
        return withDispatcherAndErrorHandler { supportTicketChatApiService.fetchMessages(ticketId) }
    }

    /**
     * Sends ticket response feedback as rating.
     *
     * @param ticketId The ID of the ticket.
     * @param rating The rating value.
     * @return The SupportMessageFeedbackResponse of the request.
     */
    suspend fun sendTicketResponseFeedback(ticketId: String, rating: Int): SupportMessageFeedbackResponse {
        // The rating is wrapped as ratingValue and sent without any range check.
        val ratingRequest = FeedbackRequest(ratingValue = rating)

        return withDispatcherAndErrorHandler {
            supportTicketChatApiService.sendTicketResponseFeedback(
                ticketId = ticketId,
                supportMessageFeedbackRequest = ratingRequest
            )
        }
    }


    /**
     * Set ticket as seen
     *
     * @param ticketId The ID of the ticket.
     * @return The SupportUpdateTicketAsSeen of the request.
     */
    suspend fun updateTicketAsSeen(ticketId: String): SupportUpdateTicketAsSeen {
        return withDispatcherAndErrorHandler {
            supportTicketChatApiService.updateTicketAsSeen(ticketId = ticketId)
        }
    }

}
