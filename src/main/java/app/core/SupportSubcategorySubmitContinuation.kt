/*
 * Collects the ticket flow and, each time a ticket is marked sent, detaches the history list,
 * calls back, then resets the sending status.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.TicketEntity

internal suspend fun SupportSubcategoryViewModel.handleSubmitTicketIsSuccessfully(
    supportRouter: SupportSubcategoryDetailRouter,
    onCreateSuccessfully: () -> Unit
) {
    ticketEntity.collect { it: TicketEntity ->
        if (it.isTicketSent == true) {
            supportRouter.detachSupportTransactionHistoryList()
            onCreateSuccessfully.invoke()
            resetTicketSendingStatus()
        }
    }
}
