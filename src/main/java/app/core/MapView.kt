/*
 * Declares the contract a map view fulfils. It keeps the latest MapState, exposes a flow of map
 * events and a module, and reacts to driver locations, camera-state changes, paddings and a
 * desired-destination marker.
 */
package app.core

import android.location.Location
import kotlinx.coroutines.flow.Flow

interface MapView {

    var latestState: MapState

    val desiredDestinationLocation: LatLng?

    fun mapEvents(): Flow<FaceEvent>

    val module: MapModule

    fun resetMap()

    fun setSnappMapViewId(mapViewId: Int)

    fun setLastLocationDriver(location: Location)

    fun updateMapWithNewState(state: MapState? = null)

    /**
     * Sets the default latLng of the map view.
     */
    fun setDefaultLatLng(location: Location)

    fun newLocationRetrieved(location: Location, needToRecalculatePath: Boolean)

    fun handleStateForNotShouldUpdateLocation()

    fun handleStateOnMapStartedMoving()

    fun handleStateUpdateMap()

    fun handleStateZoomOnDriverLocation()

    fun onMyLocationButtonWithUpdateMap()

    /**
     * Sets paddings for Map
     */
    fun setPaddings(top: Int = 0, bottom: Int = 0, start: Int = 0)

    /**
     * Accepts null, so the desired destination can be cleared as well as set.
     */
    fun updateDesiredDestinationLocation(destinationLocation: LatLng?)

    fun removeDesiredDestinationMapMarker()

    fun disabledUpdateCenterZoomLocation()
}
