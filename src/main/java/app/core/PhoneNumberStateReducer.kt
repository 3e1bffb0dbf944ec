package app.core

import cab.snapp.driver.profile.units.phonenumber.arc.ScreenState

/**
 * The phone number editor around sending a code: 1 sending, 2 sent (on to the code step), 3 sent
 * again from the code step.
 */
class PhoneNumberStateReducer(private val kind: Int) : (DocumentUploaderScreenState) -> DocumentUploaderScreenState {
    override fun invoke(state: DocumentUploaderScreenState): DocumentUploaderScreenState = when (kind) {
        1 -> state.copy(isLoading = true, phoneNumberErrorText = null, otpCodeErrorText = null)
        2 -> state.copy(isLoading = false, currentScreenState = ScreenState.ENTER_CODE)
        else -> state.copy(isLoading = false, resendOtpSnackText = state.texts.enterVerificationCodeSentToXBySms)
    }
}
