package app.core

import cab.snapp.driver.profile.units.phonenumber.arc.ScreenState
import kotlinx.coroutines.coroutineScope

/** The phone number editor's steps, as its unit calls them. */
suspend fun EditPhoneNumberUnit.resendOtpSuspendAction(phoneNumber: String) = ResendOtpSuspendAction(this, phoneNumber).resendOtp()

suspend fun EditPhoneNumberUnit.confirmChangePhoneNumber(otpCode: String) = coroutineScope {
    ConfirmChangePhoneNumberCoroutine(this@confirmChangePhoneNumber, otpCode)(this)
}

/** Back from [screenState]: from the code step to the number step, else out of the editor. */
suspend fun EditPhoneNumberUnit.editPhoneNumberBackPressAction(screenState: ScreenState) =
    EditPhoneNumberBackPressAction(this).onBackPress()

val EditPhoneNumberUnit.currentState: ScreenState
    get() = state.value.currentScreenState

fun EditPhoneNumberUnit.changeScreenState(screenState: ScreenState) = state.update { it.setScreenState(screenState) }

/** A local mobile number by the app's rules (CountryCodeProvider): 0, the first digit, phoneCount digits in all (any digits the keyboard gives). */
fun String.isPhoneNumberValid(): Boolean = convertToEnglishNumber().matches(Regex("0${CountryCodeProvider.phoneFirstNumber}[0-9]{${CountryCodeProvider.phoneCount - 2}}"))

/** A mobile number with the country code: +964 and 10 digits. */
fun String.isGlobalPhoneNumberValid(): Boolean = matches(Regex("\\+964[0-9]{10}"))
