/*
 * Converts between "lat,lng" text and LatLng2; getLatLng returns null unless exactly two numeric
 * parts exist.
 */
package app.core

fun String.getLatLng(): LatLng2? {
    val split = this.split(",")
    return if (split.size == 2)
        try {
            LatLng2(lat = split[0].toDouble(), lng = split[1].toDouble())
        } catch (e: Exception) {
            null
        }
    else null
}

fun LatLng2.getLocationString() = "$lat,$lng"
