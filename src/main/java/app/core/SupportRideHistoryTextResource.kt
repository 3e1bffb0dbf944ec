/*
 * Reads the current composition-local texts as the ride-history text type; the cast throws
 * ClassCastException when another text type is provided.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

import cab.snapp.driver.support.units.supportRideHistory.textResource.SupportRideHistoryTextResource

@Composable
@ReadOnlyComposable
internal fun getSupportRideHistoryTextResource(): SupportRideHistoryTextResource {
    return LocalDehkhodaTexts.current as SupportRideHistoryTextResource
}
