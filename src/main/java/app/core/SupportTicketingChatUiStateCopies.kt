package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketItem
import cab.snapp.driver.support.units.supportTicketChat.FeedbackStatus
import cab.snapp.driver.support.units.supportTicketChat.textResource.SupportTicketingChatTextResource

// The chat's presenter writes its state under other names than its view reads.

/** The chat of [selectedTicket]: its title in the bar, and whether its answer was read. */
fun SupportTicketingChatUiState.copy(selectedTicket: SupportTicketItem) =
    copy(toolbarTitle = selectedTicket.title, isSeen = selectedTicket.isSeen)

fun SupportTicketingChatUiState.copy(selectedTicket: SupportTicketItem, messages: List<ChatMessage>) =
    copy(selectedTicket = selectedTicket).copy(messages = messages)

/** The driver's rating of the answer (1 useful, 2 not useful, else not rated yet). */
fun SupportTicketingChatUiState.copy(feedback: Int) = copy(
    feedbackStatus = when (feedback) {
        1 -> FeedbackStatus.FEED_BACK_USEFUL
        2 -> FeedbackStatus.FEED_BACK_USELESS
        else -> FeedbackStatus.FEED_BACK_UNDEFINED
    }
)

fun SupportTicketingChatUiState.copy(dehkhodaTextResource: SupportTicketingChatTextResource) =
    copy(supportTicketingChatTextResource = dehkhodaTextResource)
