package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * Screen for an active call. It draws the presenter's uiState and sends every user action back as
 * an InCallEvent through viewModel. It holds no state of its own.
 */
class InCallView(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<CallUiState, InCallEvent>
) : InCallScreen, ComposeViewConstructor {

    /**
     * The view is its own ComposeViewConstructor, so callers receive this same instance.
     */
    override val composeViewConstructor: ComposeViewConstructor
        get() = this

    /**
     * Both lifecycle hooks are empty because state collection is bound to the composition's
     * lifecycle in View.
     */
    override fun onAttach() {
    }

    override fun onDetach() {
    }

    @Composable
    override fun View() {
        // Collection pauses while the lifecycle is below STARTED, so a backgrounded call screen
        // gets no updates until it returns.
        val callUiState by presenterHandler.uiState.collectAsStateWithLifecycle()

        TextContainer(callUiState.inCallTexts) {
            // The end-call button sends OnDisconnectConfirm. PerformEndCall is sent only from the
            // switch-call dialog.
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
                callStatus = callUiState.callStatus,
                address = callUiState.address,
                isMuted = callUiState.isMuted,
                updateCallActionItems = callUiState.updateCallActionItems,
                timer = callUiState.timer,
                isRewardTypesVisible = callUiState.updateAudioType,
                rideAddressState = callUiState.rideAddressState,
                openChatBottomSheet = { viewModel(InCallEvent.OpenChatBottomSheet) },
                openRideDetailBottomSheet = { viewModel(InCallEvent.OpenRideDetailBottomSheet) },
                onMuteChange = { viewModel(InCallEvent.MuteChange) },
                onAudioDropClick = { viewModel(InCallEvent.AudioDropClick) },
                endCallClick = { viewModel (InCallEvent.OnDisconnectConfirm)},
                closeAudioDropDialog = { viewModel(InCallEvent.CloseAudioDropDialog) },
                callAddressClick = { viewModel(InCallEvent.CallAddressClick) },
                closeSwitchCallDialog = { viewModel(InCallEvent.CloseSwitchCallDialog) },
                holdCallClick = { viewModel(InCallEvent.HoldCallClick) },
                accept = { viewModel(InCallEvent.Accept) },
                switchOrConference = { viewModel(InCallEvent.SwitchOrConference) }
            )

            // Both dialogs are composed on every pass, and only the state flags decide whether
            // they show. Closing them therefore has to go through events that clear those flags.
            AudioTypesDialog(
                modifier = Modifier.fillMaxWidth(),
                showAudioTypesDialog = callUiState.showSwitchAudioTypeDialog,
                dialogTexts = InCallStrings.inCallTexts.inCallAudioType,
                audioTypes = callUiState.audioTypes,
                selectedAudioType = callUiState.selectedAudioType,
                onAudioTypesOptionSelected = { viewModel(InCallEvent.AudioTypeClick(it)) },
                onAudioTypesOptionCanceled = { viewModel(InCallEvent.CloseSwitchAudioTypeClick) }
            )

            SwitchCallModalDialog(
                showCallDialog = callUiState.showSwitchCallDialog,
                performEndCall = { viewModel(InCallEvent.PerformEndCall) },
                onCancelClick = { viewModel(InCallEvent.CancelSwitchCallDialog) }
            )
        }
    }
}
