/*
 * Holds immutable map flags and the driver location; by default both buttons are hidden and the
 * map zooms to the driver.
 */
package app.core

import android.location.Location
import androidx.compose.runtime.Immutable

@Immutable
data class MapLiteUIState(
    val showCopyrightText: Boolean = false,
    val showMyLocationButton: Boolean = false,
    val shouldUpdateMap: Boolean = false,
    val driverLocation: Location? = null,
    val shouldZoomOnDriverLocation: Boolean = true
)
