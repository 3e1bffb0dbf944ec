/*
 * Holds six call-screen label strings as a DehkhodaTexts implementation, each defaulting to an
 * empty string when not supplied.
 */
package cab.snapp.call.units.call.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

data class CallTexts(

    val callClickGoInCallPage: String = "",
    val inCallEndCall: String = "",
    val inCallAgain: String = "",
    val callSendMessage: String = "",
    val inCallAccept: String = "",
    val inCallReject: String = ""

) : DehkhodaTexts
