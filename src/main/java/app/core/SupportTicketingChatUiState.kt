/*
 * Holds the state of a support ticket chat screen. The defaults describe an empty chat: no
 * messages, no feedback status, no title, no error shown and no elevation, with isSeen false
 * rather than null.
 */
package app.core

import cab.snapp.driver.support.units.supportTicketChat.FeedbackStatus
import cab.snapp.driver.support.units.supportTicketChat.textResource.SupportTicketingChatTextResource

data class SupportTicketingChatUiState(
    val isSeen: Boolean? = false,
    val messages: List<ChatMessage> = emptyList(),
    val feedbackStatus: FeedbackStatus? = null,
    val showErrorMessage: Boolean = false,
    val toolbarTitle: String? = null,
    val showElevation: Boolean = false,
    val supportTicketingChatTextResource: SupportTicketingChatTextResource = SupportTicketingChatTextResource()
)
