package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketItem
import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketResponse
import cab.snapp.driver.network.models.DataLayerError
import cab.snapp.driver.support.units.supportClosedTicket.textResource.SupportClosedTicketTextResource

// The closed tickets' interactor writes its state under other names than its view reads.

/** The closed tickets' interactor under the name its helpers take it by. */
typealias SupportClosedTicketInteractor = SupportClosedTicketFragment

/** The ticket whose chat is open; the list shows it as it is. */
fun SupportCloseTicketUiState.copy(selectedTicket: SupportTicketItem) = this

fun SupportCloseTicketUiState.copy(texts: SupportClosedTicketTextResource) = copy(supportClosedTicketTextResource = texts)

fun SupportCloseTicketUiState.copy(toastMessage: String?) = copy(showError = toastMessage)

/** Hands the view's [action] to the interactor. */
fun PresenterHandler<SupportCloseTicketUiState, SupportTicketAction>.submitAction(action: SupportTicketAction) = handleEvent(action)

/** The driver's closed tickets have loaded. */
class HistoryLoaded(private val response: SupportTicketResponse) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = (state as SupportCloseTicketUiState).copy(ticketsList = response.tickets.orEmpty(), showError = null)
}

/** The driver's closed tickets failed to load. */
class ErrorLoaded(private val error: DataLayerError) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? =
        (state as SupportCloseTicketUiState).let { it.copy(showError = error.message ?: it.supportClosedTicketTextResource.error) }
}

/** The closed tickets' interactor under the name its item click takes it by. */
typealias SupportFragment = SupportClosedTicketFragment
