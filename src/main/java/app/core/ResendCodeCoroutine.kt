/*
 * Requests a new OTP for the stored phone number, with delay and without lucky game.
 */
package app.core

class ResendCodeCoroutine(private val interactor: OTPInteractor,private val phoneNumber: String ) {
    suspend fun resendCode() {
        interactor.requestOtp(phoneNumber, hasDelay  = true, hasLuckyGame = false)
    }
}
