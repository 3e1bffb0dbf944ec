package app.core

import cab.snapp.driver.profile.units.phonenumber.arc.ScreenState

/** What the phone number editor reports. */
sealed class EditPhoneNumberEvent {
    data class ChangeScreenState(val screenState: ScreenState) : EditPhoneNumberEvent()

    /** Send a code to [phoneNumber] (the first time or again). */
    data class ResendOtp(val phoneNumber: String) : EditPhoneNumberEvent()

    object ClearPhoneNumber : EditPhoneNumberEvent()

    /** Change the number with the code the driver got. */
    data class ConfirmChange(val otpCode: String) : EditPhoneNumberEvent()

    object BackPress : EditPhoneNumberEvent()

    object ClearOtpCode : EditPhoneNumberEvent()

    object MessageShown : EditPhoneNumberEvent()

    object DismissMissError : EditPhoneNumberEvent()

    data class PhoneNumberEntered(val phoneNumber: String?) : EditPhoneNumberEvent()
}
