package app.core

/** What the code entry's button asks for: log in with [Continue.code], or a new code. */
sealed class OtpInputEvent {
    data class Continue(val code: String) : OtpInputEvent()
    data class GetCallFromSmsir(val phoneNumber: String) : OtpInputEvent()
}
