/*
 * Renders the in-call screen from the presenter's UI state and turns each user action into an
 * InCallEvent. View draws the call screen over a blue gradient and adds the audio-device dialog
 * and the switch-call dialog, each shown according to a flag in the state. Taps never change state
 * here. They go to presenterHandler.handleEvent, and the next emitted state redraws the view.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import android.text.format.DateUtils
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * Acts as the InCallScreen and as its own ComposeViewConstructor, which is why
 * composeViewConstructor returns this.
 */
class InCallView(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<CallUiState, InCallEvent>
) : InCallScreen, ComposeViewConstructor {

    override val composeViewConstructor: ComposeViewConstructor
        get() = this

    /**
     * Attach and detach do nothing because state collection is tied to the lifecycle inside View.
     */
    override fun onAttach() {
    }

    override fun onDetach() {
    }

    @Composable
    override fun View() {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so a
        // backgrounded screen stops reading state.
        val callUiState by presenterHandler.uiState.collectAsStateWithLifecycle()

        TextContainer(callUiState.inCallTexts) {
            // A negative callDuration gives no subtitle, and any other value is formatted as
            // elapsed seconds by DateUtils.formatElapsedTime, so 75 shows as "01:15". A null
            // address becomes an empty string, and a null selected device falls back to
            // AudioType.DefaultAudioType.
            InCallScreen(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                AppTheme.extraColors.deepBlue,
                                AppTheme.extraColors.lightBlue
                            )
                        )
                    ),
                callerName = callUiState.callerName,
                callerSubtitle = callUiState.callDuration.takeIf { it >= 0 }?.let { DateUtils.formatElapsedTime(it) },
                address = callUiState.destinationAddress.orEmpty(),
                isMuted = callUiState.isMuted,
                callType = callUiState.callActionItem,
                callStatus = callUiState.callStatus,
                audioType = callUiState.selectedAudioDevice ?: AudioType.DefaultAudioType,
                rideAddressState = callUiState.rideAddressState,
                onOutgoingEndCallClick = { viewModel(InCallEvent.OutgoingCallEnd) },
                onOutgoingMuteCallClick = { viewModel(InCallEvent.OutgoingMuteCall) },
                onOutgoingSwitchCallClick = { viewModel(InCallEvent.OutgoingSwitchCallClick) },
                onOutgoingSwitchAudioTypeClick = { viewModel(InCallEvent.OutgoingSwitchAudioType) },
                onIncomingAcceptCallClick = { viewModel(InCallEvent.IncomingAnswerCallClick) },
                onIncomingRejectCallClick = { viewModel(InCallEvent.IncomingRejectCallClick) },
                onMissedCallRetryClick = { viewModel(InCallEvent.MissedCallRedialClick) },
                onMissedCallCancelClick = { viewModel(InCallEvent.MissedCallCancelClick) },
                onMissedCallSwitchClick = { viewModel(InCallEvent.MissedCallSwitchClick) },
                onRoutingToMapClick = { viewModel(InCallEvent.RouteToMapClick) },
                onBackButtonClick = { viewModel(InCallEvent.BackClick) },
            )

            // Receives the raw selectedAudioDevice, so unlike the call screen it sees null when no
            // device is selected. Choosing an option sends AudioTypeSelected with that option.
            AudioTypesDialog(
                modifier = Modifier.fillMaxWidth(),
                showAudioTypesDialog = callUiState.isAudioTypeDialogVisible,
                dialogTexts = InCallStrings.inCallTexts.inCallAudioType,
                audioTypes = callUiState.audioDevices,
                selectedAudioType = callUiState.selectedAudioDevice,
                onAudioTypesOptionSelected = { viewModel(InCallEvent.AudioTypeSelected(it)) },
                onAudioTypesOptionCanceled = { viewModel(InCallEvent.AudioTypeDialogDismissClick) }
            )

            // Visibility is read from isSwitchCallDialogVisible on every recomposition, so the
            // presenter's state decides when this dialog appears.
            SwitchCallModalDialog(
                showCallDialog = callUiState.isSwitchCallDialogVisible,
                performEndCall = { viewModel(InCallEvent.AcceptSwitchCallClick) },
                onCancelClick = { viewModel(InCallEvent.DeclineSwitchCallClick) }
            )
        }
    }

    /** Hands one of the screen's events to the presenter. */
    private fun viewModel(event: InCallEvent) = presenterHandler.handleEvent(event)
}
