package app.core

import android.location.Location

/**
 * The map lite's state: the driver's position ([location]), the first one this session's screen
 * took, whether the my-location button shows, and whether the camera goes to the driver
 * ([forceZoom]) until the driver moves the map.
 */
data class MapLiteUiState(
    val location: Location? = null,
    val lastLocationRetrievedInSession: Location? = null,
    val shouldMyLocationFabShown: Boolean = true,
    val forceZoom: Boolean = true,
)
