/*
 * Exposes the composition-local text bundle as in-ride texts for composables.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import cab.snapp.driver.ride.units.inride.dehkhoda.InRideTexts

/**
 * A ClassCastException is thrown if the current local holds a different text type.
 */
@Composable
@ReadOnlyComposable
fun getInRideTexts(): InRideTexts = LocalDehkhodaTexts.current as InRideTexts
