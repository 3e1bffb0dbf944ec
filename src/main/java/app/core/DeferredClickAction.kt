/*
 * Bundles three unrelated click handlers into one no-argument function object, and the constructor
 * used picks which one runs. Each constructor writes its arguments into the same six untyped
 * fields in its own order and sets paramIndex. invoke reads paramIndex and casts the fields back
 * to the types that constructor stored. A field's meaning therefore depends on paramIndex, and
 * each branch's casts must match its constructor's assignments.
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.internal.Ref.BooleanRef

class DeferredClickAction : () -> Unit {
    /**
     * Selects the branch in invoke: 0 is the OTP keyboard and state handler, 1 is the OTP submit
     * or resend handler. Any other value, which only the IBAN constructor sets (as 2), falls to
     * the IBAN handler.
     */
    val paramIndex: Int
    /**
     * These six fields hold different types under each constructor. For example, sections is a
     * continue callback for index 1 but a keyboard controller for 0 and 2, so swapping an
     * assignment causes a ClassCastException at click time.
     */
    val mainOnBoardingModel: Any?
    val state: Any?
    val language: Any?
    val sections: Any?
    val onClick: Any?

    constructor(
        timerState: MutableState<Boolean>,
        stateResendCode: BooleanRef,
        enteredPhoneNumber: String,
        continueClick: (OtpInputEvent) -> Unit,
        otpValue: MutableState<TextFieldValue>,
    ) {
        paramIndex = 1
        mainOnBoardingModel = timerState
        state = stateResendCode
        language = enteredPhoneNumber
        sections = continueClick
        onClick = otpValue
    }

    constructor(
        isOpenKeyboard: State<Boolean>,
        focusManager: FocusManager,
        keyboardController: SoftwareKeyboardController?,
        otpScreen: OtpScreen,
        otpState: State<OtpViewState>,
    ) {
        paramIndex = 0
        mainOnBoardingModel = isOpenKeyboard
        language = focusManager
        sections = keyboardController
        onClick = otpScreen
        state = otpState
    }

    constructor(
        uiState: IbanUiState,
        keyboardController: SoftwareKeyboardController?,
        goToEditPage: () -> Unit,
        submitAction: () -> Unit,
        shebaIsValid: (Boolean) -> Unit,
    ) {
        paramIndex = 2
        mainOnBoardingModel = uiState
        sections = keyboardController
        state = goToEditPage
        language = submitAction
        onClick = shebaIsValid
    }

    override fun invoke() {
        when (paramIndex) {
            0 -> {
                // Focus is cleared and the keyboard hidden only when the keyboard-open state is
                // false. The current otpState is reported to the presenter in either case.
                @Suppress("UNCHECKED_CAST")
                if (!(mainOnBoardingModel as State<Boolean>).value) {
                    (language as FocusManager).clearFocus()
                    (sections as SoftwareKeyboardController?)?.hide()
                }

                @Suppress("UNCHECKED_CAST")
                (onClick as OtpScreen).presenterHandler.handleEvent(LoginAction.OtpStateChanged((state as State<OtpViewState>).value.otpState))
                Unit
            }

            // The timer flag is switched off before the event is sent. When the resend flag is
            // set, only the phone number goes out as ResendOtp; otherwise the phone number and the
            // typed OTP text go out as Login.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (mainOnBoardingModel as MutableState<Boolean>).value = false

                @Suppress("UNCHECKED_CAST")
                (sections as (OtpInputEvent) -> Unit).invoke(
                    if ((state as BooleanRef).element) {
                        OtpInputEvent.ResendOtp(
                            language as String
                        )
                    } else {
                        OtpInputEvent.Login(
                            language as String, (onClick as MutableState<TextFieldValue>).value.text
                        )
                    }
                )
                Unit
            }

            else -> {
                // Outside edit mode, the keyboard is hidden and goToEditPage runs. In edit mode
                // with all three field flags true, the shebaNumber prefixed with "IR" is checked
                // with isIbanValid. A valid value runs goToEditPage and then submitAction, and an
                // invalid one reports shebaIsValid(false). In edit mode with any flag false, only
                // goToEditPage runs.
                @Suppress("UNCHECKED_CAST")
                if (!(mainOnBoardingModel as IbanUiState).isEditMode) {
                    (sections as SoftwareKeyboardController?)?.hide()
                    (state as () -> Unit).invoke()
                } else if (mainOnBoardingModel.shebaIsOkay && mainOnBoardingModel.bankNameIsOkay && mainOnBoardingModel.holderNameIsOkay) {
                    // shebaNumber is force-unwrapped here, so a null number with all flags true
                    // throws.
                    if (mainOnBoardingModel.shebaIsOkay && mainOnBoardingModel.bankNameIsOkay && mainOnBoardingModel.holderNameIsOkay && isIbanValid("IR" + mainOnBoardingModel.shebaNumber!!)) {
                        (state as () -> Unit).invoke()
                        (language as () -> Unit).invoke()
                    } else {
                        (onClick as (Boolean) -> Unit).invoke(false)
                    }
                } else {
                    (state as () -> Unit).invoke()
                }
            }
        }
    }
}
