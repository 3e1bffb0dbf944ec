/*
 * Immutable UI state for the active support tickets screen, where every field has a default.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketItem
import cab.snapp.driver.support.units.supportActiveTicket.textResource.SupportActiveTicketTextResource

/**
 * The ticket list and opened ticket start null and all flags start false, and copy() changes
 * single fields while keeping the rest.
 */
data class SupportActiveTicketUiState(
    val ticketsList: List<SupportTicketItem>? = null,
    val showErrorMessage: String? = null,
    val closedTicketVisibility: Boolean = false,
    val emptyActiveTicket: Boolean = false,
    val showElevation: Boolean = false,
    val openedActiveTicket: SupportTicketItem? = null,
    val supportActiveTicketTextResource: SupportActiveTicketTextResource = SupportActiveTicketTextResource()
)
