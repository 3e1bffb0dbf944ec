package app.core

/** The camera of map view [mapId] moved to [latitude], [longitude] (event type 2000). */
class CameraMovementModel(mapId: Int, private val latitude: Double, private val longitude: Double) : FaceEvent(mapId, CAMERA_MOVED) {
    fun getLatitude(): Double = latitude

    fun getLongitude(): Double = longitude

    companion object {
        const val CAMERA_MOVED = 2000
    }
}
