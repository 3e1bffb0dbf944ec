package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

import cab.snapp.driver.profile.units.profile.dehkhoda.ProfileTexts

/**
 * The cast fails if the composition local holds anything other than ProfileTexts.
 */
val profileTexts: ProfileTexts
    @Composable
    @ReadOnlyComposable
    get() = LocalProfileTexts.current as ProfileTexts

/** The profile texts of the composition, for the callers that read them as a getter. */
object ProfileComposeUtils {
    @Composable
    @ReadOnlyComposable
    fun getProfileTexts(): ProfileTexts = profileTexts
}

/** The profile screens read their texts from the dictionary texts of their TextContainer. */
val LocalProfileTexts = LocalDehkhodaTexts
