package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketItem
import cab.snapp.driver.network.models.DataLayerError
import cab.snapp.driver.support.units.supportTicketChat.api.SupportTicketingChatActions

/**
 * Refreshes one ticket's chat by fetching its messages and passing them to the interactor's
 * message and feedback-status updates. A DataLayerError instead sets the screen state to STOP and
 * emits NAVIGATE_BACK, while any other failure is dropped. Whether or not the fetch worked, an
 * inactive, unseen ticket is then marked as seen, and any failure of that call is ignored.
 */
class TicketMessagesUpdateJob(
    private val ticketItem: SupportTicketItem,
    private val interactor: SupportTicketingChatInteractor,
    private val ticketId: String
) {
    suspend operator fun invoke() {
        runCatching {
            interactor.dataProvider.fetchMessages(ticketId).ticket
        }.onSuccess { ticketMessages ->
            interactor.updateMessages(ticketMessages)
            interactor.updateFeedbackStatus(ticketMessages)
        }.onFailure { throwable ->
            if (throwable is DataLayerError) {
                interactor.state.update {
                    it.copy(screenState = SupportTicketingChatScreenState.STOP)
                }
                interactor.supportTicketingChatActions.emit(SupportTicketingChatActions.NAVIGATE_BACK)
            }
        }

        // If the opened ticket is inactive and unseen, mark it as seen
        if (ticketItem.isInactive && ticketItem.isUnseen) {
            runCatching {
                interactor.dataProvider.updateTicketAsSeen(ticketId)
            }
        }
    }
}
