/*
 * Auth flow steps, each carrying the phone number that is passed up as the base phoneNumber
 * property.
 */
package app.core

sealed class AuthStep(val phoneNumber: String) {
    data class Otp(val phone: String) : AuthStep(phone)
    data class ResendOtp(val phone: String) : AuthStep(phone)
    data class Login(val phone: String, val otp: String) : AuthStep(phone)
}
