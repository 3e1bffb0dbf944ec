/*
 * Bundles the texts of the closed-ticket support unit into one immutable DehkhodaTexts value.
 */
package cab.snapp.driver.support.units.supportClosedTicket.textResource

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * Any of the six fields may be omitted; copy replaces selected texts without touching the others.
 */
data class SupportClosedTicketTextResource(
    val error: String = "",
    val ticketingClosedRequestsTitle: String = "",
    val arrowTicket: String = "",
    val ticketingAnsweredBadge: String = "",
    val ticketingPendingBadge: String = "",
    val support: String = "",
) :
    DehkhodaTexts
