/*
 * Immutable state for the support ticket submission screen. The defaults describe a fresh form
 * with no subcategory, an empty description, no dialogs or errors shown and back navigation
 * allowed, and each change produces a new instance through copy.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory
import cab.snapp.driver.support.units.supportSubmitTicket.textResource.SupportSubmitTicketTextResource

data class SupportSubmitTicketUiState(
    val sendTicketSuccessfully: Boolean = false,
    val ticketingTTLErrorTime: Int? = null,
    val showError: Boolean = false,
    val showRepeatedTicket: Boolean = false,
    val showCloseConfirmDialog: Boolean = false,
    val supportSubcategory: SupportSubcategory? = null,
    val description: String = "",
    val allowNavigateBack: Boolean = true,
    val supportSubmitTicketTextResource: SupportSubmitTicketTextResource = SupportSubmitTicketTextResource()
)
