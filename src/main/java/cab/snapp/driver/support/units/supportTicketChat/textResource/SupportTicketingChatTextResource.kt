/*
 * Holds the ticket chat screen's texts as a DehkhodaTexts implementation, with every field
 * defaulting to empty.
 */
package cab.snapp.driver.support.units.supportTicketChat.textResource

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

data class SupportTicketingChatTextResource(
    val support: String = "",
    val supportDidHelp: String = "",
    val error: String = ""
) : DehkhodaTexts
