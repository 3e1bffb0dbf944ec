/*
 * Draws the map lite as a map view carrying the driver's marker, with a my-location button over
 * it, from the state that presenterHandler publishes. Each new location redraws the one driver
 * marker. While forceZoom holds, the camera also centres on the driver at zoom 17. A camera move
 * on this view's map goes back to the presenter as MapStartedMoving. The first location of a
 * session goes back as LocationRetrieved, for as long as the state has none recorded. The map view
 * is initialized only with the module that is set when the view is first created.
 */
package app.core

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import cab.snapp.driver.R
import cab.snapp.mapmodule.views.SnappMapView
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The map lite's view: a map with the driver's position, followed while [MapLiteUiState.forceZoom]
 * holds (a drag ends it, the my-location button brings it back).
 */
class MapLiteView(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<MapLiteUiState, MapLiteEvent>,
) : MapLite.MapPresenter, MapLite.MapPresenter.MapModuleHolder {
    /**
     * Holds up to 8 events that collectors have not yet taken before an emit suspends.
     */
    override val flowPresenter = MutableSharedFlow<MapLiteEvent>(extraBufferCapacity = 8)

    /**
     * This is read on each composition. A change restarts both the camera-event subscription and
     * the marker effect below, and a null module makes both do nothing.
     */
    override var mapModule: MapModule? = null

    /**
     * One id is made per view object. It serves as the SnappMapView's id and as the map id in
     * every command and event filter, so commands reach only this map and events from other maps
     * on the same module are ignored.
     */
    private val mapViewId = View.generateViewId()

    override val composeViewConstructor: ComposeViewConstructor = object : ComposeViewConstructor {
        @Composable
        override fun View() {
            // collectAsState recomposes the view on each new state.
            val uiState by presenterHandler.uiState.collectAsState()
            val module = mapModule
            // The effect is keyed on the module. Setting a new module disposes the old
            // subscription before subscribing to the new module's events.
            DisposableEffect(module) {
                // Only CAMERA_MOVED events from this view's own map count. The interactor uses
                // them to end the forced zoom.
                val disposable = module?.eventsObservable?.filter { it.type == CameraMovementModel.CAMERA_MOVED && it.mapId == mapViewId }
                    ?.subscribe { presenterHandler.handleEvent(MapLiteEvent.MapStartedMoving) }
                onDispose { disposable?.dispose() }
            }
            // This reruns when the location, forceZoom or the module changes. For example,
            // forceZoom turning true again with the same location recentres the camera.
            LaunchedEffect(uiState.location, uiState.forceZoom, module) {
                val location = uiState.location ?: return@LaunchedEffect
                module ?: return@LaunchedEffect
                // LocationRetrieved is sent only while the state has no session location. Once the
                // interactor stores one, later locations do not send it again.
                if (uiState.lastLocationRetrievedInSession == null) presenterHandler.handleEvent(MapLiteEvent.LocationRetrieved(location))
                // All vehicles are cleared first, so only one driver marker stays. The marker is
                // anchored at its centre (0.5, 0.5) and turned to the location's bearing.
                MapCommands.removeAllVehicles(module, mapViewId)
                MapCommands.addVehicleMarker(
                    snappMapModule = module, snappMapViewId = mapViewId, latitude = location.latitude,
                    longitude = location.longitude, drawableResId = R.drawable.marker_eco, offsetX = 0.5f,
                    offsetY = 0.5f, rotation = location.bearing, opacity = 1f, markerId = DRIVER_MARKER_TAG, altitude = -1f,
                )
                // The camera follows only while forceZoom holds. A drag that clears it leaves the
                // marker moving and the camera still.
                if (uiState.forceZoom) {
                    MapCommands.changeCenterWithZoom(module, mapViewId, location.latitude, location.longitude, 17f, -1f)
                }
            }
            BalyTheme {
                Box(modifier = Modifier.fillMaxSize()) {
                    // The factory runs once per AndroidView, so the module that is current at that
                    // moment is the one the map is initialized with. onRelease detaches the map
                    // view when it leaves composition.
                    AndroidView(
                        modifier = Modifier.fillMaxSize(),
                        factory = { context -> SnappMapView(context).apply { id = mapViewId; module?.let { initialize(it) } } },
                        onRelease = { it.onDetach() },
                    )
                    // The button sends MyLocationClicked, which the interactor turns back into
                    // following the driver.
                    if (uiState.shouldMyLocationFabShown) {
                        FloatingActionButton(
                            onClick = { presenterHandler.handleEvent(MapLiteEvent.MyLocationClicked) },
                            modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
                            backgroundColor = MaterialTheme.colors.background,
                        ) {
                            Icon(painterResource(R.drawable.ic_my_location_24), contentDescription = null, tint = MaterialTheme.colors.primary)
                        }
                    }
                }
            }
        }
    }

    override fun onAttach() {
    }

    override fun onDetach() {
    }

    companion object {
        /**
         * This is the marker id given to the driver's marker.
         */
        private const val DRIVER_MARKER_TAG = "DRIVER_MARKER_TAG"
    }
}
