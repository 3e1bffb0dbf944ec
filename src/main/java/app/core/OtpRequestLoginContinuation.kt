/*
 * Runs one OTP login attempt as a suspend function of a coroutine scope. It calls the data
 * provider, catches any Throwable into a Result, and branches on that Result through the
 * interactor's SMS retriever, state and completeLogin.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.GrantModelResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block of [OTPInteractor] login: requests the login grant, restarts the SMS
 * retriever on failure and completes the login on success.
 */
internal class OtpRequestLoginContinuation(
    private val interactor: OTPInteractor,
    private val phoneNumber: String,
    private val otpCode: String,
    private val deviceId: String
) : suspend (CoroutineScope) -> Result<GrantModelResponse> {

    override suspend fun invoke(scope: CoroutineScope): Result<GrantModelResponse> {
        val result = try {
            Result.success(interactor.dataProvider.requestLogin(phoneNumber, otpCode, deviceId))
        } catch (t: Throwable) {
            Result.failure(t)
        }
        // On failure the SMS retriever is restarted and isLoading is set back to false; the
        // failure is still returned, not rethrown.
        val exception = result.exceptionOrNull()
        if (exception != null) {
            interactor.smsRetrieverWrapper.start()
            interactor.state.update { it.copy(isLoading = false) }
        }
        if (result.isSuccess) {
            val response = result.getOrThrow()
            interactor.completeLogin(response, phoneNumber)
        }
        return result
    }
}
