package app.core

/**
 * The map commands the screens give a map view, each through its module
 * (MapModule.executeCommand) to the view [snappMapViewId].
 */
object MapCommands {
    private inline fun MapModule.run(viewId: Int, crossinline block: (AbstractMapView) -> Unit) =
        executeCommand(object : MapCommand(viewId) {
            override fun execute(mapView: AbstractMapView) = block(mapView)
        })

    fun clearMap(snappMapModule: MapModule, snappMapViewId: Int) = snappMapModule.run(snappMapViewId) { it.clear() }

    fun removeMarker(snappMapModule: MapModule, snappMapViewId: Int, markerId: String) =
        snappMapModule.run(snappMapViewId) { it.removeMarker(markerId) }

    fun removeAllVehicles(snappMapModule: MapModule, snappMapViewId: Int) = snappMapModule.run(snappMapViewId) { it.removeAllVehicles() }

    fun setMapPadding(snappMapModule: MapModule, snappMapViewId: Int, paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int) =
        snappMapModule.run(snappMapViewId) { it.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom) }

    /** Centres the camera on the point at [zoom]; a [duration] below 0 moves without animation. */
    fun changeCenterWithZoom(snappMapModule: MapModule, snappMapViewId: Int, latitude: Double, longitude: Double, zoom: Float, duration: Float) {
        val position = CameraPosition.builder().target(latitude, longitude).zoom(zoom).build()
        if (duration < 0) {
            snappMapModule.run(snappMapViewId) { it.moveCamera(position) }
        } else {
            snappMapModule.executeCommand(MapCameraAnimation2(snappMapViewId, latitude, longitude, zoom))
        }
    }

    /** The vehicle marker [markerId], turned by [rotation]; it goes with removeAllVehicles. */
    fun addVehicleMarker(
        snappMapModule: MapModule, snappMapViewId: Int, latitude: Double, longitude: Double, drawableResId: Int,
        offsetX: Float, offsetY: Float, rotation: Float, opacity: Float, markerId: String, altitude: Float,
    ) = snappMapModule.run(snappMapViewId) {
        it.addMarker(markerId, latitude, longitude, drawableResId, rotation, opacity, isVehicle = true)
    }

    fun addDesiredDestinationMarker(
        snappMapModule: MapModule, markerId: String, snappMapViewId: Int, latitude: Double, longitude: Double,
        drawableResId: Int, offsetX: Float, offsetY: Float,
    ) = snappMapModule.run(snappMapViewId) { it.addMarker(markerId, latitude, longitude, drawableResId) }

    /** Shows every point, with one [padding] (pixels) on each edge. */
    fun zoomToBoundingBox(snappMapModule: MapModule, snappMapViewId: Int, latitudeList: List<Double>, longitudeList: List<Double>, padding: Int) =
        snappMapModule.run(snappMapViewId) { it.zoomToBounds(latitudeList, longitudeList, padding, padding, padding, padding) }

    /** Shows every point, with its own padding (pixels) on each edge. */
    fun zoomToBoundingBoxWithDifferentPaddingsCommand(
        snappMapModule: MapModule, snappMapViewId: Int, latitudeList: ArrayList<Double>, longitudeList: ArrayList<Double>,
        paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int,
    ) = snappMapModule.run(snappMapViewId) {
        it.zoomToBounds(latitudeList, longitudeList, paddingLeft, paddingTop, paddingRight, paddingBottom)
    }
}
