package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda for OTP interactor requestLogin to allow capturing otpCode and mobileNumber.
 */
internal class OtpFillOtpSuspendLambda(
    private val interactor: OTPInteractor,
    private val otpCode: String,
    private val mobileNumber: String,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is unused; only the captured code and number reach requestLogin.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        interactor.requestLogin(otpCode, mobileNumber)
    }
}
