package app.core

import cab.snapp.driver.auth.units.otp.dehkhoda.OtpTexts

/**
 * What the login (OTP) screen draws: the number entry (Idle) or the code entry (EnterCode) for
 * [phoneNumber], the typed code, the input's error, loading, and the passkey and toast states.
 * [otpTimer] is how long the code shown may still be used, in milliseconds.
 */
data class OtpViewState(
    val otpTexts: OtpTexts = OtpTexts(),
    val phoneNumber: String? = null,
    val otpState: OtpState = OtpState.Idle,
    val inputText: String = "",
    val inputError: InputError? = null,
    val isLoading: Boolean = false,
    val isContinueEnabled: Boolean = false,
    val isPasskeyLogin: Boolean = false,
    val toastMessage: String? = null,
    val isDeviceSecurityRequired: Boolean = false,
    val otpTimer: Long? = null,
) {
    /** What the passkey login screen (LoginByPasskeyScreen) reads: the passkey's number, the
     * passkey button's loading, and the error or the device-security notice as snackbars. */
    val passkeyCellphone: String get() = phoneNumber.orEmpty()
    val passkeyLoadingPasskeyButton: Boolean get() = isLoading
    val passkeyLoadingOtpButton: Boolean get() = false
    val passkeyError: String? get() = toastMessage
    val passkeySecurityError: String? get() = otpTexts.cannotUseEasyLogin.takeIf { isDeviceSecurityRequired }
    val passkeyShowError: Boolean get() = toastMessage != null || isDeviceSecurityRequired

    sealed class OtpState {
        object Idle : OtpState()

        /** [caption] tells how the code was sent; [icon] is the sending method's picture. */
        data class EnterCode(val caption: String?, val icon: OtpIcon?) : OtpState()
    }

    /** A picture to load from [url], with one request [header] (name to value). */
    data class OtpIcon(val url: String, val header: Pair<String, String>?)

    enum class InputError { INVALID_PHONE_NUMBER, INVALID_OTP }
}
