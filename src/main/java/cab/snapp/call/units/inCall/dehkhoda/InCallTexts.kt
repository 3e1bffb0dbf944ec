/*
 * Holds the text strings for the in-call screen as one immutable value that can be passed wherever
 * the DehkhodaTexts interface is expected. Every field is a plain String with no logic attached.
 */
package cab.snapp.call.units.inCall.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * Every parameter defaults to an empty string, so an instance built without arguments, or with
 * only some named arguments, holds blank text for each omitted field rather than null. The
 * generated copy() can replace single strings while keeping the rest.
 */
data class InCallTexts(val callCancel: String = "",
                       val callAccept: String = "",
                       val inCallRouting: String = "",
                       val inCallEndCall: String = "",
                       val inCallAccept: String = "",
                       val inCallReject: String = "",
                       val inCallMute: String = "",
                       val inCallAgain: String = "",
                       val inCallSwitchCall: String = "",
                       val inCallSwitchCallDescription: String = "",
                       val inCallSwitchToInLineCall: String = "",
                       val inCallOutputSpeaker: String = "",
                       val inCallOutputBluetooth: String = "",
                       val inCallOutputHandsFree: String = "",
                       val inCallPhone: String = "",
                       val inCallOrigin: String = "",
                       val inCallDest: String = "",
                       val inCallAudioType: String = "",
                       val callCalling: String = "",
                       val callConnecting: String = "",
                       val callFailedToConnect: String = "",
                       val callRinging: String = "") : DehkhodaTexts
