package app.core

import androidx.activity.result.ActivityResult

/**
 * What the login (OTP) screen sends its interactor.
 */
sealed class LoginAction {
    data class PhoneNumberChanged(val phoneNumber: String) : LoginAction()
    object PhoneNumberFocusChanged : LoginAction()
    data class ContinueClicked(val phoneNumber: String) : LoginAction()
    data class OtpChanged(val otp: String, val phoneNumber: String) : LoginAction()
    data class LoginClicked(val phoneNumber: String, val otp: String) : LoginAction()
    data class ResendCodeClicked(val phoneNumber: String) : LoginAction()
    object ChangeNumberClicked : LoginAction()
    object EditNumberClicked : LoginAction()
    object PasskeyClicked : LoginAction()
    data class SignInResult(val result: ActivityResult) : LoginAction()
    object OpenSecurityClicked : LoginAction()
    object ToastActionClicked : LoginAction()
    object ToastShown : LoginAction()
    /** The number entry's "not registered" link: the driver wants to sign up. */
    object SignupClicked : LoginAction()
}
