/*
 * Events the in-call view sends its presenter, one per button or dialog choice: outgoing, incoming
 * and missed-call actions, the audio route dialog and the dialer question.
 */
package app.core

/** What the in-call screen reports to its presenter. */
sealed class InCallEvent {
    object BackClick : InCallEvent()
    object RouteToMapClick : InCallEvent()
    object OutgoingCallEnd : InCallEvent()
    object OutgoingMuteCall : InCallEvent()
    object OutgoingSwitchAudioType : InCallEvent()
    object OutgoingSwitchCallClick : InCallEvent()
    object IncomingAnswerCallClick : InCallEvent()
    object IncomingRejectCallClick : InCallEvent()
    object MissedCallCancelClick : InCallEvent()
    object MissedCallRedialClick : InCallEvent()
    object MissedCallSwitchClick : InCallEvent()
    object AudioTypeDialogDismissClick : InCallEvent()
    /**
     * The only event that carries data: the chosen route.
     */
    data class AudioTypeSelected(val selectedAudioDevice: AudioType) : InCallEvent()
    object AcceptSwitchCallClick : InCallEvent()
    object DeclineSwitchCallClick : InCallEvent()
}
