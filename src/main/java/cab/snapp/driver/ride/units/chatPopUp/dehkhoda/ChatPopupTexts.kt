/*
 * Groups the chat popup's display strings into one DehkhodaTexts object. Every field defaults to
 * an empty string, so any text not passed in stays empty.
 */
package cab.snapp.driver.ride.units.chatPopUp.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

@Suppress("LongParameterList")
class ChatPopupTexts(
    val rideChatSend: String = "",
    val rideChat: String = "",
    val rideChatMessageFromPassenger: String = "",
    val rideChatConnectivityErrorHeader: String = "",
    val rideChatConnectivityErrorDescription: String = "",
    val cheetahConnectivityErrorRetry: String = "",
) : DehkhodaTexts {}
