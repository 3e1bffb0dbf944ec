package app.core

/**
 * Suspending wrapper that requests an OTP for the phone with both flags false.
 */
suspend fun OTPInteractor.OtpContinueClickSuspend(phone: String) {
    this.requestOtp(phone, authUseCase = false, shouldSubmitInApp = false)
}
