/*
 * Bundles eighteen display strings into one immutable value that implements DehkhodaTexts, so the
 * whole set travels as a single object.
 */
package cab.snapp.driver.support.units.supportSubmitTicket.textResource

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * Every parameter defaults to an empty string, so an instance can be built with no arguments and
 * filled in through named arguments or copy(). Being a data class, two instances with the same
 * strings compare equal.
 */
data class SupportSubmitTicketTextResource(
    val error: String = "",
    val submitTicketCloseDialogTitle: String = "",
    val submitTicketCloseDialogDescription: String = "",
    val submitTicketCloseDialogNegativeButton: String = "",
    val submitTicketCloseDialogPositiveButton: String = "",
    val closeButton: String = "",
    val support: String = "",
    val supportRepeatedTicketOnSameRideAndSubcategory: String = "",
    val submitTicketSentSuccessfullyToast: String = "",
    val supportRepeatedTicketTtlError: String = "",
    val increaseComissionCredit: String = "",
    val rials: String = "",
    val increase: String = "",
    val decrease: String = "",
    val ticketingSubmitDescriptionHint: String = "",
    val submitTicketHintRide: String = "",
    val submitTicketHintTransaction: String = "",
    val submitTicketHintOther: String = ""
) : DehkhodaTexts
