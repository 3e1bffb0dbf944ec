/*
 * Two modal dialogs of the in-call screen, both shown through ModalDialog and driven by a
 * visibility flag the caller holds. One picks an audio route; the other confirms switching to the
 * phone's dialer. Neither keeps state of its own: choices and dismissals go straight to the
 * callbacks, and the caller hides the dialog by changing the flag.
 */
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The audio routes to pick from, the current one marked. */
@Composable
fun AudioTypesDialog(
    modifier: Modifier,
    showAudioTypesDialog: Boolean,
    dialogTexts: String,
    audioTypes: List<AudioType>,
    selectedAudioType: AudioType?,
    onAudioTypesOptionSelected: (AudioType) -> Unit,
    onAudioTypesOptionCanceled: () -> Unit,
) {
    val texts = getInCallTexts()
    // Dismissing outside the dialog counts as a cancel.
    ModalDialog(modifier = modifier, isVisible = showAudioTypesDialog, title = dialogTexts, onDismissRequest = onAudioTypesOptionCanceled) {
        Column(Modifier.fillMaxWidth()) {
            // The whole row and its radio button both select, so tapping the label works too. The
            // current route is found by equality, and a null selectedAudioType marks no row.
            audioTypes.forEach { type ->
                Row(Modifier.fillMaxWidth().clickable { onAudioTypesOptionSelected(type) }.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(selected = type == selectedAudioType, onClick = { onAudioTypesOptionSelected(type) })
                    // Fixed routes use their texts. A bluetooth route shows its device name when
                    // it has one and falls back to the generic bluetooth label otherwise.
                    Text(
                        when (type) {
                            AudioType.DefaultAudioType -> texts.inCallPhone
                            AudioType.SpeakerAudioType -> texts.inCallOutputSpeaker
                            AudioType.HeadsetAudioType -> texts.inCallOutputHandsFree
                            is AudioType.BluetoothAudioType -> type.name ?: texts.inCallOutputBluetooth
                        },
                    )
                }
            }
        }
    }
}

/** Asks before ending the in-app call for the phone's dialer. */
@Composable
fun SwitchCallModalDialog(showCallDialog: Boolean, performEndCall: () -> Unit, onCancelClick: () -> Unit) {
    val texts = getInCallTexts()
    // Confirm runs performEndCall. Cancel and dismissing outside both go to onCancelClick.
    ModalDialog(
        isVisible = showCallDialog,
        title = texts.inCallSwitchCall,
        description = texts.inCallSwitchCallDescription,
        confirmButtonText = texts.callAccept,
        onConfirm = performEndCall,
        dismissButtonText = texts.callCancel,
        onDismissRequest = onCancelClick,
    )
}
