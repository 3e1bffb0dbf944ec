/*
 * Emits the given support ticket into the fragment's selectedTicketFlow when invoked, suspending
 * while emit runs.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketItem

class CloseTicketItemClickCoroutine(private val interactor: SupportFragment, private val ticket: SupportTicketItem) {
    suspend operator fun invoke() {
        interactor.selectedTicketFlow.emit(ticket)
    }
}
