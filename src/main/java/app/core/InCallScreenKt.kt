/*
 * Shows the in-call screen as a full-screen Compose dialog. The caller's status sits at the top, a
 * row of action buttons chosen by the call type sits in the middle, and an address panel sits at
 * the bottom. All call state and click handlers come in as parameters. The only local state is the
 * measured height of the address panel, which sizes a bottom spacer for missed calls. The private
 * helpers at the end turn the audio output type and mute flag into the icon and label for the
 * outgoing call buttons.
 */
@file:JvmName("InCallScreenKt")

package app.core

import android.app.Activity
import android.view.Window
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import cab.snapp.call.R
import cab.snapp.call.units.inCall.arch.RideAddressState
import cab.snapp.driver.common.R as CommonR

/**
 * Every label, flag and handler comes from the caller. The back arrow and the dialog's dismiss
 * request both call onBackButtonClick.
 */
@Composable
fun InCallScreen(
    modifier: Modifier = Modifier,
    callerName: String,
    callerSubtitle: String?,
    address: String,
    isMuted: Boolean,
    callType: CallActionItems,
    callStatus: String?,
    audioType: AudioType,
    rideAddressState: RideAddressState,
    onOutgoingEndCallClick: () -> Unit,
    onOutgoingMuteCallClick: () -> Unit,
    onOutgoingSwitchCallClick: () -> Unit,
    onOutgoingSwitchAudioTypeClick: () -> Unit,
    onIncomingAcceptCallClick: () -> Unit,
    onIncomingRejectCallClick: () -> Unit,
    onMissedCallRetryClick: () -> Unit,
    onMissedCallCancelClick: () -> Unit,
    onMissedCallSwitchClick: () -> Unit,
    onRoutingToMapClick: () -> Unit,
    onBackButtonClick: () -> Unit
) {
    // Read here so the pixel height reported by layout can be turned into dp further down.
    val density = LocalDensity.current
    // 0.dp means the address panel has not been measured yet. The onGloballyPositioned callback
    // below writes this value, which recomposes the screen.
    var callActionsHeight by remember { mutableStateOf(0.dp) }
    // The view's context is cast straight to Activity, so a context that is not an Activity throws
    // ClassCastException.
    val activity = LocalView.current.context as Activity
    // The !! throws if the activity has no window.
    val window: Window = activity.window!!
    // Passes the host window and the theme's deep blue as ARGB to ChangeStatusBarColor. This runs
    // on every recomposition of the screen.
    ChangeStatusBarColor(window, AppTheme.extraColors.deepBlue.toArgb())
    // A back press dismisses the dialog, but touches outside it are ignored.
    // usePlatformDefaultWidth = false lets the content grow past the platform's default dialog
    // width.
    Dialog(
        onDismissRequest = { onBackButtonClick() },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = true
        ),
        content = {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top
            ) {
                CallBackView(onBackButtonClick)
                // Weight 4 here against weight 1 on the spacer below splits the leftover height
                // 4:1. For example, 500dp of free space gives 400dp to the status view and 100dp
                // to the spacer.
                CallStatusView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(4f),
                    callerName = callerName,
                    callerSubtitle = callerSubtitle,
                    callStatus = callStatus
                )
                Spacer(modifier = Modifier.fillMaxWidth().weight(1f))
                RightToLeftLayout {
                    // The three call type checks are separate ifs. A callType that matches none of
                    // them shows no action row.
                    if (callType == CallActionItems.OutgoingCallType) {
                        // There are four outgoing actions in a fixed order: end, mute, switch call
                        // and audio output. The mute icon follows isMuted, and the last button's
                        // icon and label follow audioType.
                        OutgoingCallActionsView(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = dimensionResource(CommonR.dimen.padding_xlarge)),
                            CallAction(
                                getInCallTexts().inCallEndCall,
                                painterResource(R.drawable.ic_call_end),
                                onOutgoingEndCallClick
                            ),
                            CallAction(
                                getInCallTexts().inCallMute,
                                getMuteCallIcon(isMuted),
                                onOutgoingMuteCallClick
                            ),
                            CallAction(
                                getInCallTexts().inCallSwitchCall,
                                painterResource(R.drawable.ic_switch_call),
                                onOutgoingSwitchCallClick
                            ),
                            CallAction(
                                getAudioDeviceTitle(audioType),
                                getAudioDeviceIcon(audioType),
                                onOutgoingSwitchAudioTypeClick
                            )
                        )
                    }
                    // Incoming calls get only accept and reject.
                    if (callType == CallActionItems.IncomingCallType) {
                        // This row uses the larger margin_4xlarge as bottom padding, while the
                        // outgoing and missed rows use padding_xlarge.
                        IncomingCallActionsView(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = dimensionResource(id = CommonR.dimen.margin_4xlarge)),
                            CallAction(
                                getInCallTexts().inCallAccept,
                                painterResource(R.drawable.ic_accept_call),
                                onIncomingAcceptCallClick
                            ),
                            CallAction(
                                getInCallTexts().inCallReject,
                                painterResource(R.drawable.ic_reject_call),
                                onIncomingRejectCallClick
                            )
                        )
                    }
                    // Missed calls offer retry, cancel and switching to an in-line call.
                    if (callType == CallActionItems.MissedCallType) {
                        // The button order here is retry, cancel, switch.
                        MissedCallActionsView(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = dimensionResource(CommonR.dimen.padding_xlarge)),
                            CallAction(
                                getInCallTexts().inCallAgain,
                                painterResource(R.drawable.ic_call_again),
                                onMissedCallRetryClick
                            ),
                            CallAction(
                                getInCallTexts().callCancel,
                                painterResource(R.drawable.ic_cancel_call),
                                onMissedCallCancelClick
                            ),
                            CallAction(
                                getInCallTexts().inCallSwitchToInLineCall,
                                painterResource(R.drawable.ic_switch_call_enabled),
                                onMissedCallSwitchClick
                            )
                        )
                    }
                }
                // The layout height arrives in pixels, is wrapped as dp and is then divided by the
                // density. For example, 300 px at density 2.0 becomes 150.dp. callTimer is true
                // for every call type except a missed call.
                CallAddressView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onGloballyPositioned { coordinates -> callActionsHeight = coordinates.size.height.dp.div(density.density) }
                        .background(Color.White)
                        .padding(
                            start = dimensionResource(CommonR.dimen.padding_standard),
                            end = dimensionResource(CommonR.dimen.padding_small)
                        ),
                    address = address,
                    callTimer = (callType != CallActionItems.MissedCallType),
                    rideAddressState = rideAddressState,
                    onRoutingToMapClick = onRoutingToMapClick
                )
                // Only for missed calls, a spacer as tall as the address panel is added below it.
                if (callType == CallActionItems.MissedCallType) {
                    // Until the panel has been measured, the height is 0.dp, so the
                    // in_call_spacer_height resource is used instead.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(if (callActionsHeight == 0.dp) dimensionResource(R.dimen.in_call_spacer_height) else callActionsHeight)
                    )
                }
            }
        })
}

/**
 * Maps each audio output to its icon.
 */
@Composable
private fun getAudioDeviceIcon(audioType: AudioType): Painter {
    // The when has no else branch, so it must cover every AudioType case.
    return when (audioType) {
        // The default output uses the normal output icon.
        AudioType.DefaultAudioType -> painterResource(R.drawable.ic_output_normal)
        is AudioType.BluetoothAudioType -> painterResource(R.drawable.ic_output_bluetooth)
        // Bluetooth is matched with a type check (is), while the other cases are compared by
        // equality.
        AudioType.SpeakerAudioType -> painterResource(R.drawable.ic_output_speaker)
        // A headset uses the headset icon.
        AudioType.HeadsetAudioType -> painterResource(R.drawable.ic_output_headset)
    }
}

/**
 * Gives the label for the same audio output cases, in the same order as getAudioDeviceIcon.
 */
@Composable
private fun getAudioDeviceTitle(audioType: AudioType): String {
    // Each branch reads its label from getInCallTexts().
    return when (audioType) {
        // The default output is labelled as the phone.
        AudioType.DefaultAudioType -> getInCallTexts().inCallPhone
        is AudioType.BluetoothAudioType -> getInCallTexts().inCallOutputBluetooth
        // The speaker output gets the speaker label.
        AudioType.SpeakerAudioType -> getInCallTexts().inCallOutputSpeaker
        // A headset is labelled as hands-free.
        AudioType.HeadsetAudioType -> getInCallTexts().inCallOutputHandsFree
    }
}

/**
 * Only the icon changes with the mute state. The button's label stays inCallMute in both states.
 */
@Composable
private fun getMuteCallIcon(isMuted: Boolean): Painter {
    // A muted call shows ic_mute_enabled, otherwise ic_mute.
    return if (isMuted) painterResource(R.drawable.ic_mute_enabled) else painterResource(R.drawable.ic_mute)
}
