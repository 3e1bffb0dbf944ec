/*
 * Immutable pair of lat and lng doubles, compared by value.
 */
package app.core

data class LatLng(
    val lat: Double,
    val lng: Double,
)
