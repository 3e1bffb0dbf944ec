/*
 * Keeps a MapState snapshot for the driver map and draws it through MapCommands on the map module.
 * Most handlers copy latestState with changed fields and then call updateMapWithNewState, which
 * redraws the padding, zoom and driver marker; a few only change flags for the next redraw.
 * Nothing is drawn until setSnappMapViewId supplies a view id and a real driver location is set.
 * When a desired destination is stored, zooming to fit it wins over centering on the driver.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import cab.snapp.driver.R
import cab.snapp.driver.common.R as CommonR
import cab.snapp.snapplocationkit.model.NullLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

@SuppressLint("CheckResult")
class MapStatePresenter(
    val mapModule: MapModule,
    val context: Context,
    private val reportsAnalytics: AnalyticsProvider
) : MapView {

    override val module: MapModule
        get() = mapModule

    /**
     * Starts from a default MapState; every mutator replaces it with a copy rather than changing
     * it in place.
     */
    override var latestState: MapState = MapState()

    override fun mapEvents(): Flow<FaceEvent> = module.eventsObservable.asFlow()

    /**
     * A value of -1 means no view id has been set, and updateMapWithNewState draws nothing while
     * it holds.
     */
    private var snappMapViewId: Int = -1

    init {
        // Subscribes once at construction and passes each event to handleEvent; the returned
        // disposable is not stored.
        module.eventsObservable.subscribe { handleEvent(it) }
    }

    private fun handleEvent(faceEvent: FaceEvent) {
    }

    override fun handleStateUpdateMap() {
        latestState = latestState.copy(mustUpdateLocation = true, shouldUpdateLocation = true)
        updateMapWithNewState()
    }

    override fun handleStateZoomOnDriverLocation() {
        latestState = latestState.copy(shouldZoomOnDriverLocation = true)
        updateMapWithNewState()
    }

    /**
     * Only changes the flag; nothing is redrawn until another handler calls updateMapWithNewState.
     */
    override fun handleStateForNotShouldUpdateLocation() {
        latestState = latestState.copy(shouldUpdateLocation = false)
    }

    override fun disabledUpdateCenterZoomLocation() {
        latestState = latestState.copy(mustUpdateLocation = false)
    }

    override fun onMyLocationButtonWithUpdateMap() {
        latestState = latestState.copy(shouldZoomOnDriverLocation = true, shouldUpdateLocation = true)
        updateMapWithNewState()
    }

    override fun setLastLocationDriver(driverLocation: Location) {
        latestState = latestState.copy(driverLocation = driverLocation)
        updateMapWithNewState()
    }

    /**
     * Sets the module's default position directly at zoom 10, without touching latestState.
     */
    override fun setDefaultLatLng(location: Location) {
        module.setDefaultLocation(lat = location.latitude, lng = location.longitude, zoom = 10f)
    }

    override fun setSnappMapViewId(mapViewId: Int) {
        snappMapViewId = mapViewId
    }

    /**
     * The stored paddings feed both the map padding and the destination bounding-box zoom on each
     * redraw.
     */
    override fun setPaddings(topPadding: Int, footerPadding: Int, totalHeight: Int) {
        latestState = latestState.copy(topPadding = topPadding, footerPadding = footerPadding, totalHeight = totalHeight)
        updateMapWithNewState()
    }

    /**
     * Clears the recenter flag so later redraws do not center on the driver; no redraw happens
     * here.
     */
    override fun handleStateOnMapStartedMoving() {
        latestState = latestState.copy(shouldZoomOnDriverLocation = false)
    }

    /**
     * Clears the map and removes the origin marker, both destination markers and the
     * desired-destination marker by tag; latestState is kept, so the next redraw restores the
     * driver marker.
     */
    override fun resetMap() {
        MapCommands.clearMap(snappMapModule = module, snappMapViewId = snappMapViewId)
        MapCommands.removeMarker(
            snappMapModule = module,
            snappMapViewId = snappMapViewId,
            markerId = "ORIGIN_MARKER_TAG"
        )
        MapCommands.removeMarker(
            snappMapModule = module,
            snappMapViewId = snappMapViewId,
            markerId = "FIRST_DEST_MARKER_TAG"
        )
        MapCommands.removeMarker(
            snappMapModule = module,
            snappMapViewId = snappMapViewId,
            markerId = "SEC_DEST_MARKER_TAG"
        )
        MapCommands.removeMarker(
            snappMapModule = module,
            snappMapViewId = snappMapViewId,
            markerId = "DESIRED_DESTINATION_MARKER_TAG"
        )
    }

    /**
     * A state that is passed in is drawn but not stored, and null draws latestState. It returns
     * early when no view id is set or the location is a NullLocation.
     */
    override fun updateMapWithNewState(state: MapState?) {
        val mapState = state ?: latestState
        if (snappMapViewId == -1) return

        if (mapState.driverLocation is NullLocation) {
            return
        }

        // Vehicles are removed first so that a redraw does not stack a second driver marker on the
        // old one.
        MapCommands.removeAllVehicles(snappMapModule = module, snappMapViewId = snappMapViewId)

        // The side paddings are a fixed 8dp converted to pixels; top and bottom come from the
        // stored paddings.
        MapCommands.setMapPadding(
            snappMapModule = module,
            snappMapViewId = snappMapViewId,
            paddingBottom = mapState.footerPadding,
            paddingTop = mapState.topPadding,
            paddingLeft = 8f.convertDpToPixel().toInt(),
            paddingRight = 8f.convertDpToPixel().toInt()
        )

        // zoom to center
        mapState.desiredDestinationCoordinates?.let { latLng ->
            zoomToDestination(
                location = mapState.driverLocation,
                destination = latLng,
                paddingTop = mapState.topPadding,
                paddingBottom = mapState.footerPadding,
                totalHeight = mapState.totalHeight
            )
        } ?: kotlin.run {
            // The zoom-17 centering applies only when there is no desired destination, because
            // that branch zooms to fit both points instead.
            if (mapState.shouldZoomOnDriverLocation) {
                MapCommands.changeCenterWithZoom(
                    snappMapModule = module,
                    snappMapViewId = snappMapViewId,
                    latitude = mapState.driverLocation.latitude,
                    longitude = mapState.driverLocation.longitude,
                    zoom = 17f,
                    duration = -1F
                )
            }
        }

        MapCommands.addVehicleMarker(
            snappMapModule = module,
            snappMapViewId = snappMapViewId,
            latitude = mapState.driverLocation.latitude,
            longitude = mapState.driverLocation.longitude,
            drawableResId = cab.snapp.driver.R.drawable.marker_eco,
            offsetX = 0.5f,
            offsetY = 0.5f,
            rotation = mapState.driverLocation.bearing,
            opacity = 1f,
            markerId = "DRIVER_MARKER_TAG",
            altitude = -1f
        )
        // Reports the drawn position as a custom attribute whose value is the map's toString; it
        // is sent on every redraw that passes the early returns.
        val mapCurrentLocationCoordinates = HashMap<String, Double>()
        mapCurrentLocationCoordinates["lat"] = mapState.driverLocation.latitude
        mapCurrentLocationCoordinates["lng"] = mapState.driverLocation.longitude
        reportsAnalytics.sendEvent(
            CustomUserAttributes(
                key = "current location", value = mapCurrentLocationCoordinates.toString()
            )
        )
    }

    /**
     * Stores the destination, or null, first so that later redraws zoom to it. A non-null value
     * adds its pin and fits both points; null removes the pin and recenters on the driver.
     */
    override fun updateDesiredDestinationLocation(desiredDestinationLatLng: LatLng2?) {
        latestState = latestState.copy(desiredDestinationCoordinates = desiredDestinationLatLng)
        desiredDestinationLatLng?.let {
            MapCommands.addDesiredDestinationMarker(
                snappMapModule = module,
                markerId = "DESIRED_DESTINATION_MARKER_TAG",
                snappMapViewId = snappMapViewId,
                latitude = desiredDestinationLatLng.lat,
                longitude = desiredDestinationLatLng.lng,
                drawableResId = R.drawable.ic_favorite_destination_pin,
                offsetX = 0.5f,
                offsetY = 1f
            )
            zoomToDestination(
                location = latestState.driverLocation,
                destination = desiredDestinationLatLng,
                paddingTop = latestState.topPadding,
                paddingBottom = latestState.footerPadding,
                totalHeight = latestState.totalHeight
            )
        } ?: kotlin.run {
            removeDesiredDestinationMapMarker()
            // This call also redraws, and the redraw now takes the driver-centering branch because
            // the stored destination is null.
            handleStateZoomOnDriverLocation()
        }
    }

    override val desiredDestinationLocation: LatLng2?
        get() = latestState.desiredDestinationCoordinates

    /**
     * mustUpdateLocation takes isMapStillMoving as given, and the new location is drawn at once.
     */
    override fun newLocationRetrieved(location: Location, isMapStillMoving: Boolean) {
        latestState = latestState.copy(driverLocation = location, mustUpdateLocation = isMapStillMoving)
        updateMapWithNewState()
    }

    /**
     * Builds two-point latitude and longitude lists so the bounding box covers both the
     * destination and the driver.
     */
    private fun zoomToDestination(
        location: Location, destination: LatLng2, paddingTop: Int, paddingBottom: Int, totalHeight: Int
    ) {
        val latitude = arrayListOf<Double>()
        val longitude = arrayListOf<Double>()
        latitude.add(destination.lat)
        latitude.add(location.latitude)
        longitude.add(destination.lng)
        longitude.add(location.longitude)

        // Legacy maps get one uniform padding. Other maps get separate top and bottom paddings,
        // each made of the stored padding plus four margin_standard dimensions.
        if (module.map is LegacyMap) {
            MapCommands.zoomToBoundingBox(
                snappMapModule = module,
                snappMapViewId = snappMapViewId,
                latitudeList = latitude,
                longitudeList = longitude,
                padding = context.resources.getDimension(CommonR.dimen.padding_standard).toInt()
            )
        } else {
            val top = (paddingTop + (4 * context.resources.getDimension(CommonR.dimen.margin_standard)))
            val bottom = paddingBottom + (4 * context.resources.getDimension(CommonR.dimen.margin_standard))
            // The zoom is skipped when the paddings leave no room. For example, if margin_standard
            // were 50px, paddingTop 200 gives top 400 and footer 450 gives bottom 650; the sum of
            // 1050 is not below totalHeight 1000, so nothing zooms.
            if (totalHeight > top + bottom) {
                MapCommands.zoomToBoundingBoxWithDifferentPaddingsCommand(
                    snappMapModule = module,
                    snappMapViewId = snappMapViewId,
                    latitudeList = latitude,
                    longitudeList = longitude,
                    paddingLeft = 32f.convertDpToPixel().toInt(),
                    paddingTop = top.toInt(),
                    paddingRight = 32f.convertDpToPixel().toInt(),
                    paddingBottom = bottom.toInt()
                )
            }
        }
    }

    /**
     * Removes only the pin; latestState keeps the coordinates unless
     * updateDesiredDestinationLocation cleared them.
     */
    override fun removeDesiredDestinationMapMarker() {
        MapCommands.removeMarker(
            snappMapModule = module,
            snappMapViewId = snappMapViewId,
            markerId = "DESIRED_DESTINATION_MARKER_TAG"
        )
    }

    companion object
}
