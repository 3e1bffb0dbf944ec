/*
 * Groups the display texts of the active-ticket support unit into one immutable value implementing
 * DehkhodaTexts.
 */
package cab.snapp.driver.support.units.supportActiveTicket.textResource

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * As a data class, equals, hashCode and copy cover all nine fields, each defaulting when omitted.
 */
data class SupportActiveTicketTextResource(
    val activeRequests: String = "",
    val ticketingActiveTicketsAreEmptyToast: String = "",
    val error: String = "",
    val arrowTicket: String = "",
    val ticketingAnsweredBadge: String = "",
    val ticketingPendingBadge: String = "",
    val support: String = "",
    val ticketingShowPreviousRequests: String = "",
    val arrowBack: String = "",
) : DehkhodaTexts
