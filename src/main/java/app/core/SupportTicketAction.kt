package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketItem

/**
 * Support ticket actions; only ClosedTicketItemClick carries a payload.
 */
sealed class SupportTicketAction {
    object IdleAction : SupportTicketAction()
    data class ClosedTicketItemClick(val supportTicketItem: SupportTicketItem) : SupportTicketAction()
    object RetryAction : SupportTicketAction()
}
