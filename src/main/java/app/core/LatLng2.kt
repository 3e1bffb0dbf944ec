package app.core

/** A point on the map by latitude and longitude. */
data class LatLng2(val lat: Double = 0.0, val lng: Double = 0.0)
