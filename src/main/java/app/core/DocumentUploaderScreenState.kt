package app.core

import cab.snapp.driver.profile.units.phonenumber.arc.ScreenState
import cab.snapp.driver.profile.units.phonenumber.dehkhoda.EditPhoneNumberTexts

/**
 * The phone number editor: its step, the new number, the code's countdown and what went wrong
 * (an error text for the number or the code, a resend message).
 */
data class DocumentUploaderScreenState(
    val currentScreenState: ScreenState = ScreenState.ENTER_PHONE_NUMBER,
    val phoneNumber: String? = null,
    val showPhoneNumberError: Boolean = false,
    val phoneNumberErrorText: String? = null,
    val otpCodeErrorText: String? = null,
    val resendOtpSnackText: String? = null,
    val timerMinutes: Int = 0,
    val timerSeconds: Int = 0,
    val isLoading: Boolean = false,
    val showSuccess: Boolean = false,
    val canChangePhoneNumber: Boolean = true,
    val texts: EditPhoneNumberTexts = EditPhoneNumberTexts(),
) {
    /** The code step's refusal shows under the code field. */
    val showCodeIsWrong: Boolean get() = otpCodeErrorText != null

    fun setScreenState(screenState: ScreenState) = copy(currentScreenState = screenState)

    fun showInvalidPhoneNumberError() = copy(showPhoneNumberError = true)

    fun clearPhoneNumber() = copy(phoneNumber = null, showPhoneNumberError = false)

    fun setEnteredPhoneNumberInitialText(phoneNumber: String) = copy(phoneNumber = phoneNumber, showPhoneNumberError = false)

    fun setOtpCodeErrorText(text: String?) = copy(otpCodeErrorText = text)

    fun resetOtpCodeErrorText() = copy(otpCodeErrorText = null)

    fun setResendOtpSnackText(text: String?) = copy(resendOtpSnackText = text)

    fun setPhoneNumberErrorText(text: String?) = copy(phoneNumberErrorText = text)

    fun showTooManyRequestsError() = copy(isLoading = false, phoneNumberErrorText = texts.editPhoneNumberTooManyRequests)

    fun showTooManyAttemptsError() = copy(isLoading = false, phoneNumberErrorText = texts.sendOtpTooManyRequests)

    /** A refused number, or a refused code on the code step. */
    fun showPhoneNumberError() = if (currentScreenState == ScreenState.ENTER_CODE) {
        copy(isLoading = false, otpCodeErrorText = texts.enteredCodeIsInvalid)
    } else {
        copy(isLoading = false, showPhoneNumberError = true)
    }

    fun setTimer(minutes: Int, seconds: Int) = copy(timerMinutes = minutes, timerSeconds = seconds)

    fun setEditPhoneNumberTexts(texts: EditPhoneNumberTexts) = copy(texts = texts)
}
