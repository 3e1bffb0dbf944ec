package app.core

/**
 * OtpInteractor.requestOtp as its coroutine pieces name the arguments: a resend's (hasDelay,
 * hasLuckyGame) and Continue's (authUseCase, shouldSubmitInApp), in the order of the interactor's
 * (updateView, editingNumberSet).
 */
suspend fun OtpInteractor.requestOtp(
    nationalCode: String,
    hasDelay: Boolean = false,
    hasLuckyGame: Boolean = false,
    authUseCase: Boolean = hasDelay,
    shouldSubmitInApp: Boolean = hasLuckyGame,
) = requestOtp(nationalCode, authUseCase, shouldSubmitInApp)

/** A number not yet entered reads as empty, as when the login completes. */
internal fun String?.convertToEnglishNumber(): String = orEmpty().convertToEnglishNumber()
