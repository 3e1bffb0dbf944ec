/*
 * Holds the display texts of the phone number editing flow as one immutable value that meets the
 * DehkhodaTexts contract.
 */
package cab.snapp.driver.profile.units.phonenumber.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * Every field has a default, so an instance can be built with no arguments or with only some texts
 * named; as a data class, equals and copy cover all nineteen fields.
 */
data class EditPhoneNumberTexts(
    val newMobileNumber: String = "",
    val editUserInformationEditPersonalInfoEditPhoneNumber: String = "",
    val editPersonalInfoEditPhoneNumberDialogMessageError: String = "",
    val editUserInformationEditPhoneNumberInsertNewNumber: String = "",
    val editPhoneNumberSuccessful: String = "",
    val editPhoneNumberTooManyRequests: String = "",
    val sendOtpTooManyRequests: String = "",
    val banningDialogAction: String = "",
    val forward: String = "",
    val enterVerificationCodeSentToXBySms: String = "",
    val resendVerificationCode: String = "",
    val verificationCodeExpired: String = "",
    val codeExpiresInX: String = "",
    val numberMustStartWith09: String = "",
    val enteredNumberIsWrong: String = "",
    val enteredCodeIsInvalid: String = "",
    val submit: String = "",
    val error: String = "",
    val editPhoneNumber: String = "",
) : DehkhodaTexts
