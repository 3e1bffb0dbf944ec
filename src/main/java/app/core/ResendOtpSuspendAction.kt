package app.core

import cab.snapp.driver.profile.units.phonenumber.arc.ScreenState

/**
 * Sends the phone number again and moves the screen state on, then restarts the timer.
 */
class ResendOtpSuspendAction(private val interactor: EditPhoneNumberUnit, private val phoneNumber: String) {
    suspend fun resendOtp() {
        interactor.state.update(PhoneNumberStateReducer(1))
        interactor.dataProvider.updatePhoneNumber(phoneNumber.convertToEnglishNumber())
        // Checked only after updatePhoneNumber returns, so it sees any state change made while
        // sending.
        if (interactor.getCurrentState() == ScreenState.ENTER_PHONE_NUMBER) {
            interactor.state.update(PhoneNumberStateReducer(2))
        } else {
            interactor.state.update(PhoneNumberStateReducer(3))
        }
        // The timer restarts on both branches.
        interactor.startTimer()
    }
}
