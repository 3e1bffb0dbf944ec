/*
 * Immutable state for the closed-ticket screen. The ticket list and the error default to null, and
 * the texts default to a newly built resource object.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketItem
import cab.snapp.driver.support.units.supportClosedTicket.textResource.SupportClosedTicketTextResource

data class SupportCloseTicketUiState(
    val ticketsList: List<SupportTicketItem>? = null,
    val showError: String? = null,
    val supportClosedTicketTextResource: SupportClosedTicketTextResource = SupportClosedTicketTextResource()
)
