/*
 * Map command that animates a map's camera to a stored position and reports how it ended. execute
 * passes this object as the animation callback, so onFinish or onCancel later publishes an event
 * carrying that map's id.
 */
package app.core

class MapCameraAnimation2(
    mapID: Int,
    var latitude: Double,
    var longitude: Double,
    var zoom: Float,
    var tilt: Float = -1f
) : MapCommand(mapID), AbstractMapView.AnimationCallback {

    override fun doesItIncludeAnimation(): Boolean = true

    override fun execute(mapView: AbstractMapView) {
        mapView.animateCameraWithNewPosition(
            CameraPosition
                .builder()
                .target(latitude, longitude)
                .tilt(tilt)
                .zoom(zoom)
                .build(),
            callback = this
        )
    }

    override fun onCancel(abstractMapView: AbstractMapView) {
        // Code 2009 is published on cancel, while 2008 is published on finish.
        val event = FaceEvent(abstractMapView.mapID(), 2009)
        mapModule.publishEvent(event)
    }

    override fun onFinish(abstractMapView: AbstractMapView) {
        val event = FaceEvent(abstractMapView.mapID(), 2008)
        mapModule.publishEvent(event)
    }
}
