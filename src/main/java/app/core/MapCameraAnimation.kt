/*
 * A map command that animates the camera to a target latitude, longitude and tilt, passing itself
 * as the callback. When the animation is cancelled or finishes, it publishes a map event for the
 * same map, with a different code for each outcome.
 */
package app.core

class MapCameraAnimation(
    mapId: Int,
    var latitude: Double,
    var longitude: Double,
    var tilt: Float = -1.0f
) : MapCommand(mapId), AbstractMapView.AnimationCallback {
    override fun execute(mapView: AbstractMapView) {
        mapView.animateCameraWithNewPosition(
            CameraPosition.builder().target(latitude, longitude).tilt(tilt).build(),
            callback = this
        )
    }

    override fun onCancel(abstractMapView: AbstractMapView) {
        mapModule.publishEvent(MapEvent(abstractMapView.mapID(), 2015))
    }

    override fun onFinish(abstractMapView: AbstractMapView) {
        mapModule.publishEvent(MapEvent(abstractMapView.mapID(), 2014))
    }

    override fun doesItIncludeAnimation(): Boolean = true
}
