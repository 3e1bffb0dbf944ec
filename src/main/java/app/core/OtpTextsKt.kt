/*
 * Returns the composition-local text bundle cast to OtpTexts; any other type there makes the cast
 * throw.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import cab.snapp.driver.auth.units.otp.dehkhoda.OtpTexts

@Composable
@ReadOnlyComposable
fun getOtpTexts(): OtpTexts {
    return LocalDehkhodaTexts.current as OtpTexts
}
