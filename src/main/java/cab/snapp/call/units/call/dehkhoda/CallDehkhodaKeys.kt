/*
 * Supplies the lookup keys for call-related screen text. Each property holds a fixed key string
 * equal to its own name written in snake case. Because the class and every property are open, a
 * subclass can swap any single key while keeping the rest. The keys fall into groups: call choice
 * and rating, in-call controls and audio output, connection states, and call notification text.
 */
package cab.snapp.call.units.call.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys

open class CallDehkhodaKeys : DehkhodaKeys {
    open val callWithPassenger = "call_with_passenger"
    open val chooseCallType = "choose_call_type"
    open val internetCall = "internet_call"
    open val callCallTitle = "call_call_title"
    open val callInApp = "call_in_app"
    open val descriptionInAppCall = "description_in_app_call"
    open val callCancel = "call_cancel"
    open val callAccept = "call_accept"
    open val callActive = "call_active"
    open val pointsToCall = "points_to_call"
    open val descriptionPointsToCall = "description_points_to_call"
    open val callLike = "call_like"
    open val callDisLike = "call_dis_like"
    /**
     * Keys for controls and labels on the in-call screen, including routing, mute, switching and
     * audio output.
     */
    open val inCallRouting = "in_call_routing"
    open val inCallEndCall = "in_call_end_call"
    open val inCallAccept = "in_call_accept"
    open val inCallReject = "in_call_reject"
    open val inCallMute = "in_call_mute"
    open val inCallAgain = "in_call_again"
    open val inCancelCall = "in_cancel_call"
    open val inCallSwitchCall = "in_call_switch_call"
    open val inCallSwitchCallDescription = "in_call_switch_call_description"
    open val inCallSwitchToInLineCall = "in_call_switch_to_in_line_call"
    open val inCallOutputSpeaker = "in_call_output_speaker"
    open val inCallOutputBluetooth = "in_call_output_bluetooth"
    open val inCallOutputHandsFree = "in_call_output_hands_free"
    open val inCallPhone = "in_call_phone"
    open val inCallOrigin = "in_call_origin"
    open val inCallDest = "in_call_dest"
    open val inCallAudioType = "in_call_audio_type"
    /**
     * Connection-state labels shown while a call is being set up.
     */
    open val callConnecting = "call_connecting"
    open val callCalling = "call_calling"
    open val callRinging = "call_ringing"

    open val callClickGoInCallPage = "call_click_go_in_call_page"
    open val callFailedToConnect = "call_failed_to_connect"

    /**
     * Notification titles differ by call direction; the content keys also differ by call state,
     * such as calling, in call, ringing, rejected or timed out.
     */
    open val callNotificationTitleOutGoing = "call_notification_title_out_going"
    open val callNotificationTitleInComing = "call_notification_title_in_coming"
    open val callNotificationContentOutGoingCalling = "call_notification_content_out_going_calling"
    open val callNotificationContentOutGoingInCall = "call_notification_content_out_going_in_call"
    open val callNotificationContentInComingRingingOrInCall = "call_notification_content_in_coming_ringing_or_in_call"
    open val callNotificationContentRejectedOrTimeoutRinging = "call_notification_content_rejected_or_timeout_ringing"

    open val callSendMessage = "call_send_message"
}
