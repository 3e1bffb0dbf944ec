package app.core

/** A point on the map (LatLng) under the name the map and desired-destination code use. */
typealias LatLng2 = LatLng
