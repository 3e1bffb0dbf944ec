/*
 * Compose-stable immutable map state holding the driver location, an optional desired destination,
 * zoom and update flags, and paddings and height, with defaults for a fresh start.
 */
package app.core

import android.location.Location

import androidx.compose.runtime.Stable

import cab.snapp.snapplocationkit.model.NullLocation

@Stable
data class MapState(
    val driverLocation: Location = NullLocation(),
    val desiredDestinationCoordinates: LatLng? = null,
    val shouldZoomOnDriverLocation: Boolean = true,
    val mustUpdateLocation: Boolean = true,
    val shouldUpdateLocation: Boolean = true,
    val topPadding: Int = 0,
    val footerPadding: Int = 0,
    val totalHeight: Int = 0
)
