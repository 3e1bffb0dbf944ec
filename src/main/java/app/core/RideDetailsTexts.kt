/*
 * Returns the composition's current LocalDehkhodaTexts value cast to RideDetailsTexts; any other
 * type throws ClassCastException.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import cab.snapp.driver.ridehistory.units.rideDetails.dehkhoda.RideDetailsTexts

@Composable
@ReadOnlyComposable
internal fun getRideDetailsTexts() = LocalDehkhodaTexts.current as RideDetailsTexts
