/*
 * Compose view of the phone number editor. It renders the DocumentUploaderScreenState published by
 * its PresenterHandler, and each callback it wires sends an EditPhoneNumberEvent back through
 * handleEvent. currentScreenState picks one of two bodies: number entry with its Forward button,
 * or the code step with an expiry countdown or a resend button. Both send ResendOtp with the
 * number held in state.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cab.snapp.driver.profile.units.phonenumber.arc.ScreenState

/**
 * The phone number editor: first the new number, then the code sent to it with its countdown
 * (and a resend once it ran out).
 */
class EditPhoneNumberView(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<DocumentUploaderScreenState, EditPhoneNumberEvent>,
) : EditPhoneNumberUnit.Screen, ComposeViewConstructor {
    /**
     * The view is its own ComposeViewConstructor, so the host renders it by calling View() on this
     * object.
     */
    override val composeViewConstructor: ComposeViewConstructor get() = this

    override fun onAttach() {}

    override fun onDetach() {}

    @Composable
    override fun View() {
        // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED, and
        // each new uiState value recomposes View.
        val state by presenterHandler.uiState.collectAsStateWithLifecycle()
        BalyTheme {
            TextContainer(state.texts) {
                Column(Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        // Back only sends BackPress; what back does is left to whoever handles the
                        // event.
                        IconButton(onClick = { presenterHandler.handleEvent(EditPhoneNumberEvent.BackPress) }) {
                            Icon(Icons.Filled.ArrowBack, contentDescription = null)
                        }
                        Text(text = state.texts.editPhoneNumber, style = MaterialTheme.typography.h6)
                    }
                    // Any screen state other than ENTER_PHONE_NUMBER shows the code step, so a
                    // further ScreenState value would land in the else branch.
                    if (state.currentScreenState == ScreenState.ENTER_PHONE_NUMBER) {
                        EnterPhoneNumberBody(
                            completePhoneNumber = { presenterHandler.handleEvent(EditPhoneNumberEvent.PhoneNumberEntered(it)) },
                            clearPhoneNumber = { presenterHandler.handleEvent(EditPhoneNumberEvent.ClearPhoneNumber) },
                            uiState = state,
                        )
                        ErrorText(state.phoneNumberErrorText)
                        // Enabled whenever a number is present, with no check that the number is
                        // valid. Example: null or "" disables the button, while "0912" enables it,
                        // and a click sends ResendOtp("0912").
                        VionaButton(
                            modifier = Modifier.fillMaxWidth().padding(16.dp),
                            enabled = !state.phoneNumber.isNullOrEmpty(),
                            isLoading = state.isLoading,
                            onClick = { presenterHandler.handleEvent(EditPhoneNumberEvent.ResendOtp(state.phoneNumber.orEmpty())) },
                        ) { Text(text = state.texts.forward) }
                    } else {
                        // The typed code passes through convertToEnglishNumber before it goes into
                        // ConfirmChange, so the event carries the converted form, not the raw
                        // input.
                        EnterCodeBody(
                            uiState = state,
                            clearOtpCode = { presenterHandler.handleEvent(EditPhoneNumberEvent.ClearOtpCode) },
                            changeScreenState = { presenterHandler.handleEvent(EditPhoneNumberEvent.ChangeScreenState(it)) },
                            confirmChangePhoneNumber = { presenterHandler.handleEvent(EditPhoneNumberEvent.ConfirmChange(it.convertToEnglishNumber())) },
                        )
                        CodeExpiry(state)
                    }
                }
            }
        }
    }

    /** What the first commit's EnterCodeBody leaves out: the refusals other than a wrong code, and the expiry timer or, once it ran out, the resend. */
    @Composable
    private fun CodeExpiry(state: DocumentUploaderScreenState) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            ErrorText(state.phoneNumberErrorText)
            // The countdown shows while either part is positive, and at 0:00 the resend button
            // replaces it. Example: 1 minute and 5 seconds gives "1:05", because %02d pads the
            // seconds to two digits and leaves the minutes unpadded.
            if (state.timerMinutes > 0 || state.timerSeconds > 0) {
                // The m:ss string fills codeExpiresInX's format slot, then convertToArabicNumber
                // runs over the whole resulting text.
                Text(text = state.texts.codeExpiresInX.format("${state.timerMinutes}:${"%02d".format(state.timerSeconds)}").convertToArabicNumber())
            } else {
                // Resend uses the number still held in state, or an empty string if there is none.
                TextButton(onClick = { presenterHandler.handleEvent(EditPhoneNumberEvent.ResendOtp(state.phoneNumber.orEmpty())) }) {
                    Text(text = state.texts.resendVerificationCode)
                }
            }
        }
    }

    @Composable
    private fun ErrorText(text: String?) {
        // A null text renders nothing, so no empty error row takes up space.
        text?.let { Text(text = it, color = AppTheme.extraColors.red, modifier = Modifier.padding(horizontal = 16.dp)) }
    }
}
