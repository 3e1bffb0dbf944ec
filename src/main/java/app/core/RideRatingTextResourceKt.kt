/*
 * Exposes the current LocalDehkhodaTexts value as a RideRatingTextResource. The cast throws
 * ClassCastException if the provided texts are of another type.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import cab.snapp.driver.ride.rating.units.rating.textResource.RideRatingTextResource

val rideRatingTextResource: RideRatingTextResource @Composable @ReadOnlyComposable get() = LocalDehkhodaTexts.current as RideRatingTextResource
