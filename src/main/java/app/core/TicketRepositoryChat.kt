package app.core

import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// What a ticket's chat asks of the ticket store.

/**
 * The ticket [ticketId] with its messages, read again every [maxDelay] for as long as it is
 * collected; an answered ticket is marked as read. A failed read is skipped until the next one.
 */
fun TicketRepository.getTicketFlow(ticketId: String, maxDelay: Duration): Flow<SupportTicketDetails?> = flow {
    while (true) {
        runCatching { withDispatcherAndErrorHandler { ticketApiService.getTicketDetail(ticketId) } }
            .onSuccess { response ->
                val ticket = response.ticket
                emit(ticket)
                if (ticket?.status == ANSWERED && ticket.seen == 0) {
                    runCatching { withDispatcherAndErrorHandler { ticketApiService.updateTicketAsSeen(ticketId) } }
                }
            }
        delay(maxDelay)
    }
}

/** Rates the answer to ticket [ticketId]: [useful] or not. */
suspend fun TicketRepository.sendThumbFeedback(ticketId: String, useful: Boolean) {
    runCatching {
        withDispatcherAndErrorHandler { ticketApiService.sendTicketFeedback(ticketId, FeedbackRequest(ratingValue = if (useful) 1 else 2)) }
    }
}

/** Reads again how many answered tickets the driver has not read. */
suspend fun TicketRepository.resetHasNewMessage() {
    runCatching { coFetchUnseenTicketsCount() }
}

private const val ANSWERED = 1

/** Forgets the ticket state kept, until the next one comes. */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
fun TicketRepository.clearTicketEntity() = ticketEntity.resetReplayCache()
