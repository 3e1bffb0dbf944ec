/*
 * Bundles the strings used in the OTP verification flow into one DehkhodaTexts value; every field
 * defaults to an empty string, so callers may pass any subset by name.
 */
package cab.snapp.driver.auth.units.otp.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * Unlike LoggedOutTexts this is a plain class, so two instances with identical strings are not
 * equal and no copy or field-listing toString is generated.
 */
class OtpTexts(
    val enterYourMobileNumber: String = "",
    val forward: String = "",
    val login: String = "",
    val resendVerificationCode: String = "",
    val verificationCodeExpired: String = "",
    val codeExpiresInX: String = "",
    val numberMustStartWith09: String = "",
    val enteredNumberIsWrong: String = "",
    val enteredCodeIsInvalid: String = "",
    val mobileNumber: String = "",
    val error: String = "",
    val editPhoneNumber: String = "",
    val updatePlayStore: String = "",
    val installOrEnablePlayStore: String = "",
    val updateHmsCore: String = "",
    val signInToPlayStore: String = "",
    val signInToBaly: String = "",
    val welcome: String = "",
    val youAreLoggingWithBelowNumber: String = "",
    val edit: String = "",
    val easyLogin: String = "",
    val loginByOtp: String = "",
    val okay: String = "",
    val anErrorOccurred: String = "",
    val cannotUseEasyLogin: String = "",
) : DehkhodaTexts
