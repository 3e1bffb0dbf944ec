package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import cab.snapp.driver.auth.units.otp.dehkhoda.OtpTexts

/** The login screen's texts where the composables read them as a property. */
val otpTexts: OtpTexts
    @Composable
    @ReadOnlyComposable
    get() = getOtpTexts()

/** The passkey login button's text: the dictionary's "easy login". */
val OtpTexts.loginByPasskey: String get() = easyLogin

val OtpTexts.logInByOtp: String get() = loginByOtp
