/*
 * Listens to the interactor's support ticketing chat actions and detaches the support ticket chat
 * through its router each time NAVIGATE_BACK arrives.
 */
package app.core

import cab.snapp.driver.support.units.supportTicketChat.api.SupportTicketingChatActions
import kotlinx.coroutines.flow.FlowCollector

/**
 * This suspends until the flow completes or the calling coroutine is cancelled.
 */
internal suspend fun SupportSubcategoryDetailInitActionsLambda(interactor: SupportSubcategoryDetailInteractor) {
    interactor.supportTicketingChatActions
        .collect(ActionsCollector(interactor))
}

private class ActionsCollector(
    private val interactor: SupportSubcategoryDetailInteractor
) : FlowCollector<SupportTicketingChatActions> {
    override suspend fun emit(value: SupportTicketingChatActions) {
        // Every other action value is ignored.
        if (value == SupportTicketingChatActions.NAVIGATE_BACK) {
            interactor.router.detachSupportTicketChat()
        }
    }
}
