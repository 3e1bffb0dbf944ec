package app.core

import cab.snapp.call.units.call.dehkhoda.CallTexts
import cab.snapp.call.units.inCall.arch.RideAddressState
import cab.snapp.call.units.inCall.dehkhoda.InCallTexts

/**
 * The state of the call unit's view (the call's duration, whether it is calling, its toast and
 * texts) and of the in-call screen (status, actions, audio route, dialogs, the ride's address).
 */
data class CallUiState(
    val showInCall: Boolean = false,
    val showInCallToast: Boolean = false,
    val timeDuration: String? = null,
    val isCalling: Boolean = false,
    val callTexts: CallTexts = CallTexts(),
    val callerName: String = "",
    val callStatus: String? = null,
    val callDuration: Long = -1,
    val callActionItem: CallActionItems = CallActionItems.OutgoingCallType,
    val isMuted: Boolean = false,
    val isSpeakerOn: Boolean = false,
    val selectedAudioDevice: AudioType? = null,
    val audioDevices: List<AudioType> = emptyList(),
    val isAudioTypeDialogVisible: Boolean = false,
    val isSwitchCallDialogVisible: Boolean = false,
    val destinationAddress: String? = null,
    val rideAddressState: RideAddressState = RideAddressState.ORIGIN,
    val inCallTexts: InCallTexts = InCallTexts(),
)
