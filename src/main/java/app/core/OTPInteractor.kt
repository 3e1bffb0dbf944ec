package app.core

/** The OTP login interactor under the name its coroutine pieces use. */
typealias OTPInteractor = OtpInteractor
