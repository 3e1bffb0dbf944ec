package app.core

/** A map view as the map module's commands drive it. */
interface AbstractMapView {
    fun mapID(): Int

    /** The camera's position, or null before it was given one. */
    fun cameraPosition(): CameraPosition?

    /** Puts the camera at [position] (a zoom or tilt below 0 keeps the current one). */
    fun moveCamera(position: CameraPosition)

    /** Moves the camera to [position]; [callback] hears when the move ended. */
    fun animateCameraWithNewPosition(position: CameraPosition, callback: AnimationCallback? = null)

    /** Shows the points all at once, leaving the paddings (in pixels) free. */
    fun zoomToBounds(latitudes: List<Double>, longitudes: List<Double>, left: Int, top: Int, right: Int, bottom: Int)

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int)

    /** Adds (or replaces) the marker [tag]; a vehicle marker goes with removeAllVehicles. */
    fun addMarker(tag: String, latitude: Double, longitude: Double, iconResId: Int, rotation: Float = 0f, alpha: Float = 1f, isVehicle: Boolean = false)

    fun removeMarker(tag: String)

    fun removeAllVehicles()

    /** Removes every marker. */
    fun clear()

    interface AnimationCallback {
        fun onCancel(abstractMapView: AbstractMapView)

        fun onFinish(abstractMapView: AbstractMapView)
    }
}
