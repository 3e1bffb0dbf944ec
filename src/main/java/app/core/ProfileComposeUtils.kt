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
