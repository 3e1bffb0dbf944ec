/*
 * Shows the call type picker in Compose from CallTypePickerState, inside a TextContainer that
 * supplies state.texts. Either the permission dialog or the picker modal is composed, never both.
 * Each user action becomes a CallTypePickerEvent sent through the presenter handler, and
 * CallTypePickerEventCollector then routes it to the interactor.
 */
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The call type picker: an in-app (internet) call or the phone's dialer; the voice permission asked when needed. */
class CallTypePickerPresenter(
    navigatorContainer: NavigatorContainer,
    presenterHandler: PresenterHandler<CallTypePickerState, CallTypePickerEvent>,
) : StateScreen<CallTypePickerState, CallTypePickerEvent>(navigatorContainer, presenterHandler), CallTypePickerInteractor.CallTypePickerScreen {

    @Composable
    override fun View() {
        val state by collectState()
        // One sender serves every callback, so each event reaches the handler the same way.
        val send: (CallTypePickerEvent) -> Unit = { presenterHandler.handleEvent(it) }
        TextContainer(state.texts) {
            // While this flag is set, the picker modal is not composed at all, so showCallPicker
            // has no effect until DismissPermissionDialog clears the flag.
            if (state.isPermissionDialogVisible) {
                PermissionDialog(
                    requestPermissionClick = { send(CallTypePickerEvent.RequestPermissions) },
                    onCloseClick = { send(CallTypePickerEvent.DismissPermissionDialog) },
                )
            } else {
                // Visibility follows showCallPicker. Dismissing the modal sends Dismiss, which
                // detaches the picker rather than only hiding it.
                ModalDialog(
                    isVisible = state.showCallPicker,
                    title = state.texts.callWithPassenger,
                    description = state.texts.chooseCallType,
                    onDismissRequest = { send(CallTypePickerEvent.Dismiss) },
                ) {
                    // The two choices are full-width and stacked with 8 dp between them: the
                    // in-app call first, then the phone call.
                    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        VionaButton(Modifier.fillMaxWidth(), onClick = { send(CallTypePickerEvent.InAppCallClick) }, text = { Text(state.texts.internetCall) })
                        // Secondary colours set the dialer option apart from the in-app call above
                        // it.
                        VionaButton(
                            Modifier.fillMaxWidth(),
                            colors = AppTheme.components.button.secondary(),
                            onClick = { send(CallTypePickerEvent.PhoneCallClick) },
                            text = { Text(state.texts.callCallTitle) },
                        )
                    }
                }
            }
        }
    }
}
