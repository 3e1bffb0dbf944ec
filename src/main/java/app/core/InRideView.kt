/*
 * Draws the in-ride screen in Compose and keeps the map in step with the driver's position.
 * InRideView reads UI state from the presenter handler and hands InRideScreenUnit one numbered
 * callback per user action. Map work is driven by InRideEvent values pushed into eventsFlow and
 * collected inside View. The stored driver fix, the bearing and three flags (followDriver,
 * routeZoomed, needsRouteFit) persist between events and decide whether a location update moves
 * the camera onto the driver, refits it around the route, or only moves the marker. A user drag on
 * the map emits ResetFollow, RedrawRoute turns fitting back on, and onDetach clears the markers
 * and overlays.
 */
package app.core

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cab.snapp.arch2.android.navigation.compose.AnimateType
import cab.snapp.driver.models.dataAccessLayer.entities.ride.FormattedAddress
import cab.snapp.driver.ride.R
import cab.snapp.driver.ride.units.inride.models.RideState
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Acts both as the presenter the interactor talks to and as the composable that renders the
 * screen. Map events do nothing until mapModule and mapId have been assigned from outside.
 */
class InRideView(
        override val navigatorContainer: NavigatorContainer,
        private val presenter:           PresenterHandler<InRideUIState, RideUiEvent>
) : InRideInteractor.Presenter, InRideInteractor.Presenter.MapPresenter, ComposeViewConstructor {

    /**
     * Keys naming full-screen containers hosted through navigatorContainer; View places the call
     * container.
     */
    companion object {
        const val INRIDE_CALL_FULL_CONTAINER = "INRIDE_CALL_FULL_CONTAINER"
        const val INRIDE_CHAT_FULL_CONTAINER = "INRIDE_CHAT_FULL_CONTAINER"
    }

    /**
     * Last driver fix from DriverLocationUpdate. Both coordinates are assigned together at the
     * same step, and redrawRoute's driverLongitude!! relies on that.
     */
    private var driverLatitude:  Double? = null
    private var driverLongitude: Double? = null
    /**
     * Kept so DriverMoved can redraw the marker with its heading without waiting for a new fix.
     */
    private var bearing:         Float   = 0f
    /**
     * When true, location updates move the camera onto the driver instead of fitting the route.
     * DriverMoved sets it; ResetFollow, StopFollow and redrawRoute clear it.
     */
    private var followDriver:    Boolean = false
    /**
     * Set by drawRoute whenever the ride state is not UNKNOWN. Once it is true and needsRouteFit
     * is false, location updates stop refitting the camera.
     */
    private var routeZoomed:     Boolean = false
    /**
     * Starts true, so every location update refits the route until a ResetFollow, such as the one
     * a user drag emits, clears it. redrawRoute sets it again.
     */
    private var needsRouteFit:   Boolean = true
    private var topPadding:      Int     = 0
    /**
     * Screen height in pixels, refreshed by View on each recomposition and read by drawRoute's
     * fallback zoom check.
     */
    private var screenHeight:    Int     = 0
    private var statusBarColor:  Int     = 0

    /**
     * Null until assigned. While it is null, every map event handler returns early and no marker
     * or camera command is sent.
     */
    override var mapModule : MapModule? = null
    override var mapId     : Int        = 0

    /**
     * The dp values go through convertDpToPixel before they reach map commands. The exception is
     * drawRoute's screen-height check, which subtracts the raw 80.
     */
    private val ROUTE_PADDING_DP:      Float = 80f
    private val WIDE_ROUTE_PADDING_DP: Float = 32f
    private val MARKER_PADDING_DP:     Float = 16f
    private val MARKER_ANCHOR_X            = 0.5f
    private val MARKER_ANCHOR_Y            = 1f
    private val CAMERA_ZOOM_LEVEL          = 17f

    /**
     * Built with the default settings of no replay and no buffer, so an event emitted while View
     * is not collecting is dropped, not queued.
     */
    private val eventsFlow = MutableSharedFlow<InRideEvent>()
    override val flowPresenter: MutableSharedFlow<InRideEvent> get() = eventsFlow
    /**
     * Returns this object, so the same instance supplies both the presenter callbacks and the
     * composable.
     */
    override val composeViewConstructor get() = this

    @Composable
    override fun View(): Unit {
        val pv   = presenter.uiState.collectAsStateWithLifecycle()
        val view = LocalView.current
        val ctx  = view.context
        // The cast throws ClassCastException if the view's context is not an Activity itself. View
        // therefore has to be hosted directly in an Activity.
        val activity = ctx as Activity
        val window   = activity.window

        // Recomputed on every recomposition, so a configuration change is picked up before the
        // next drawRoute.
        screenHeight = sizeRoundPx(LocalConfiguration.current.screenHeightDp.dp)

        // flowPresenter always returns the same flow, so this key never changes and the collector
        // runs for as long as View stays composed. Each event reads pv.value at the moment it
        // arrives.
        LaunchedEffect(flowPresenter) {
            flowPresenter.collect { event ->
                when (event) {
                    is InRideEvent.DriverLocationUpdate -> {
                        // return@collect skips only this event, and collection goes on. Without a
                        // map, origin or destination, the fix is not even stored.
                        val module = mapModule ?: return@collect
                        val origin = pv.value.origin      ?: return@collect
                        val dest   = pv.value.destination ?: return@collect
                        val destS  = pv.value.secondDestination
                        val rs     = pv.value.rideState

                        // Clears the previous vehicle marker first, so the map shows a single
                        // driver marker at the new position.
                        MapCommands.removeAllVehicles(module, mapId)

                        driverLatitude  = event.driverLatitude
                        driverLongitude = event.driverLongitude
                        bearing         = event.bearing

                        MapCommands.addVehicleMarker(
                            module    = module,
                            id        = mapId,
                            latitude  = event.driverLatitude,
                            longitude = event.driverLongitude,
                            iconRes   = R.drawable.marker_eco,
                            lat       = MARKER_ANCHOR_X,
                            lng       = MARKER_ANCHOR_Y,
                            deg       = event.bearing,
                            alpha     = 1f,
                            tag       = "DRIVER_MARKER_TAG",
                            rotXAngle = -1f
                        )

                        // This branch is chosen from the flags. With followDriver true, the camera
                        // follows. With follow false, the route is refit while needsRouteFit is
                        // true or no fit has happened yet. For example, after a drag
                        // (needsRouteFit false) and a completed fit (routeZoomed true), only the
                        // marker moves.
                        when {
                            followDriver -> moveCameraToDriver(event.driverLatitude, event.driverLongitude, module)
                            needsRouteFit || !routeZoomed -> drawRoute(origin, dest, destS,
                                event.driverLatitude, event.driverLongitude, module, rs)
                        }
                    }
                    is InRideEvent.ClearMap -> {
                        val module = mapModule ?: return@collect
                        clearMapOverlays(module)
                    }
                    is InRideEvent.RedrawRoute -> redrawRoute(pv.value)
                    is InRideEvent.ResetFollow -> {
                        // Clearing needsRouteFit as well stops later location updates from pulling
                        // the camera back after the user moves the map, once a fit has already
                        // happened.
                        followDriver  = false
                        needsRouteFit = false
                    }
                    is InRideEvent.DriverMoved -> {
                        // Follow is switched on before the null checks. If there is no stored fix
                        // yet, the next DriverLocationUpdate moves the camera to the driver.
                        followDriver = true
                        val module = mapModule ?: return@collect
                        val lat    = driverLatitude  ?: return@collect
                        val lon    = driverLongitude ?: return@collect

                        MapCommands.removeAllVehicles(module, mapId)
                        MapCommands.addVehicleMarker(
                            module    = module,
                            id        = mapId,
                            latitude  = lat,
                            longitude = lon,
                            iconRes   = R.drawable.marker_eco,
                            lat       = MARKER_ANCHOR_X,
                            lng       = MARKER_ANCHOR_Y,
                            deg       = bearing,
                            alpha     = 1f,
                            tag       = "DRIVER_MARKER_TAG",
                            rotXAngle = -1f
                        )

                        moveCameraToDriver(lat, lon, module)
                    }
                    is InRideEvent.StopFollow -> followDriver = false
                }
            }
        }

        // Detect map drag → stop following driver
        LaunchedEffect(mapModule, flowPresenter) {
            // A failure other than cancellation in the map event stream is logged as non-fatal
            // instead of crashing. Collection is not restarted until a key changes.
            runCatching {
                // The keys are compared only when View recomposes. Because mapModule is a plain
                // property, a newly assigned module is collected from at the next recomposition,
                // and a null module collects nothing.
                mapModule?.eventsObservable?.asFlow()?.collect { event ->
                    if (event.type == 2002) {
                        val dragEvent = event as? MapMoveEvent
                        if (dragEvent?.isMovingByUser == true) {
                            // Goes through the same flow as external events, so the first
                            // collector handles it as a ResetFollow.
                            flowPresenter.emit(InRideEvent.ResetFollow)
                        }
                    }
                }
            }.onFailure { ex ->
                if (ex is CancellationException) throw ex
                CrashlyticsDelegate.providerCrashlytics.logNonFatalException(CrashlyticsLevel.ERROR, ex)
            }
        }

        // Unlike the callbacks below, this one is not wrapped in remember, so it is created again
        // on every recomposition.
        val eventHandler = viewHandler(this, 0)

        // Each callback is remembered with presenter as the key and rebuilt only when the
        // presenter changes. The number picks the action passed to the view helper.
        val onClick      = remember(presenter) { viewAction(this, 1) }
        val chat         = remember(presenter) { viewAction(this, 13) }
        val completeRide = remember(presenter) { viewAction(this, 24) }
        val openCashPay  = remember(presenter) { viewCallback(this, 1) }
        val openCardPay  = remember(presenter) { viewCallback(this, 2) }
        val payConfirmed = remember(presenter) { viewHandler( this, 2) }
        val payCancelled = remember(presenter) { viewCallback(this, 3) }
        val openReceipt  = remember(presenter) { viewCallback(this, 4) }
        val features     = remember(presenter) { viewCallback(this, 5) }
        val completeClick = remember(presenter) { viewAction(this, 10) }
        val receiptDone   = remember(presenter) { viewHandler( this, 1) }
        val mapReady              = remember(presenter) { viewCallback(this, 0) }
        val changeDestination     = remember(presenter) { viewCallback(this, 6) }
        val changeKidDestination  = remember(presenter) { viewCallback(this, 7) }
        val stopClick             = remember(presenter) { viewCallback(this, 8) }
        val changeKidStop         = remember(presenter) { viewCallback(this, 9) }
        // Gets the pv state holder itself, not a value copied from it, so it can read the state
        // current at call time.
        val dismissRideCancelledSheet = remember(presenter) {
            LambdaAction(commandType = 12, interactor = this, uiState = pv)
        }
        val openSecondDestinationSheet = remember(presenter) { viewCallback(this, 10) }
        val showComplete          = remember(presenter) { viewAction(this, 0) }
        val extraTimeClick        = remember(presenter) { viewAction(this, 2) }
        val onPreview             = remember(presenter) { viewAction(this, 3) }
        val back                  = remember(presenter) { viewAction(this, 4) }
        val safety                = remember(presenter) { viewAction(this, 5) }
        val safetyHelpRide            = remember(presenter) { viewAction(this, 6) }
        val safetyWasThereOtherId     = remember(presenter) { viewAction(this, 7) }
        val safetyShareLive           = remember(presenter) { viewAction(this, 8) }
        val safetyRecordInRide        = remember(presenter) { viewAction(this, 9) }
        val dontShowStartRideTip = remember(presenter) { viewAction(this, 11) }
        val toggleAutoScreenLIBroadcasting = remember(presenter) { viewAction(this, 12) }
        val safetySelectContacts           = remember(presenter) { viewAction(this, 14) }
        val safetySendLinkToAll            = remember(presenter) { viewAction(this, 15) }
        val safetyRecordMsg                = remember(presenter) { viewAction(this, 16) }
        val reportIssue                    = remember(presenter) { viewAction(this, 17) }
        val safetyCenter                   = remember(presenter) { viewAction(this, 18) }
        val contactRider                   = remember(presenter) { viewAction(this, 19) }
        val retryContinueBackToOrigin      = remember(presenter) { viewAction(this, 20) }
        val submitDriverCancelRequest      = remember(presenter) { viewAction(this, 21) }
        val useGojetSafetyDropoffVerify    = remember(presenter) { viewAction(this, 22) }
        val submitGojetSafetySecondFactor  = remember(presenter) { viewAction(this, 23) }
        val cancelRide                     = remember(presenter) { viewAction(this, 25) }
        val openSafetyInfo                 = remember(presenter) { viewAction(this, 26) }
        val onMapEyeToggle                 = remember(presenter) { viewAction(this, 27) }
        val onMapReport                    = remember(presenter) { viewAction(this, 28) }
        val onReactiveMsgSend              = remember(presenter) { viewAction(this, 29) }

        // The arguments are positional and are not listed in the order of the remembered values
        // above. Any change must keep them matching InRideScreenUnit's parameter order. The
        // boolean argument is false when mapModule is null.
        TextContainer(pv.value.texts) {
            InRideScreenUnit(
                Modifier,
                pv.value,
                onClick,
                chat,
                completeRide,
                openCashPay,
                openCardPay,
                changeKidStop,
                stopClick,
                onMapReport,
                changeKidDestination,
                changeDestination,
                mapReady,
                receiptDone,
                features,
                openReceipt,
                payCancelled,
                payConfirmed,
                eventHandler,
                dismissRideCancelledSheet,
                completeClick,
                openSecondDestinationSheet,
                extraTimeClick,
                showComplete,
                onPreview,
                back,
                safety,
                safetyWasThereOtherId,
                safetyHelpRide,
                safetyShareLive,
                safetyRecordInRide,
                dontShowStartRideTip,
                toggleAutoScreenLIBroadcasting,
                safetySelectContacts,
                safetySendLinkToAll,
                safetyRecordMsg,
                reportIssue,
                safetyCenter,
                contactRider,
                retryContinueBackToOrigin,
                submitDriverCancelRequest,
                mapModule?.map is MapInitializer,
                cancelRide,
                submitGojetSafetySecondFactor,
                useGojetSafetyDropoffVerify,
                openSafetyInfo,
                onMapEyeToggle,
                onReactiveMsgSend
            )

            // Hosts the full-screen call container under INRIDE_CALL_FULL_CONTAINER, sliding in
            // from the bottom over the whole screen.
            Container(
                navigatorContainer,
                INRIDE_CALL_FULL_CONTAINER,
                Modifier.fillMaxSize(),
                AnimateType.SlideInFromBottom,
                Alignment.Center,
                true,
                false
            )

            // Runs once per presenter and records the window's status bar colour at that point.
            LaunchedEffect(presenter) {
                statusBarColor = window.statusBarColor
            }

            // The error snackbar shows whenever errorTextToast is non-null. An empty message falls
            // back to the generic error text, so errorTextToast = "" still shows
            // getInRideTexts().error.
            val errorToastMessage = pv.value.errorTextToast ?: ""
            val errorText = if (errorToastMessage.isEmpty()) getInRideTexts().error else errorToastMessage

            // This dismiss callback is not remembered and is rebuilt on each recomposition.
            SnackbarInApp(
                text         = errorText,
                style        = SnackbarType.Error,
                showSnackBar = (pv.value.errorTextToast != null),
                dismissBar   = viewCallback(this@InRideView, 11)
            )

            // The net text is the message itself, or "" when it is null. Visibility depends only
            // on the message being non-null.
            val successToastMessage = pv.value.successTextToast
            SnackbarInApp(
                text         = successToastMessage?.ifEmpty { "" } ?: "",
                style        = SnackbarType.Success,
                showSnackBar = (pv.value.successTextToast != null),
                dismissBar   = viewEvent(window, this@InRideView, 0)
            )

            // The info snackbar follows the same rule as success: it is visible for any non-null
            // message, including an empty one.
            val infoToastMessage  = pv.value.infoTextToast
            val isInfoToastVisible = (pv.value.infoTextToast != null)
            SnackbarInApp(
                text         = infoToastMessage?.ifEmpty { "" } ?: "",
                style        = SnackbarType.Info,
                showSnackBar = isInfoToastVisible,
                dismissBar   = viewEvent(window, this@InRideView, 1)
            )
        }
    }

    /**
     * Places the origin and destination markers (plus a second destination if given), then zooms
     * the camera onto the driver and the points relevant to rideState.
     */
    private fun drawRoute(
        origin: FormattedAddress, destination: FormattedAddress,
        secondDest: FormattedAddress?, lat: Double, lon: Double,
        module: MapModule, rideState: RideState
    ) {
        // Resets the map padding to zero for this map type before the markers and the zoom.
        if (module.map is MapInitializer) {
            MapCommands.setMapPadding(module, mapId, 0, 0, 0, 0)
        }
        // The bounding box always starts with the driver's position, so a state that adds no point
        // still zooms to the driver alone.
        val latList = mutableListOf<Double>()
        val lonList = mutableListOf<Double>()
        latList.add(lat); lonList.add(lon)

        // Each marker is removed by tag before being added, so repeated calls replace it instead
        // of stacking duplicates.
        MapCommands.removeMarker(module, mapId, "ORIGIN_MARKER_TAG")
        MapCommands.addOriginMarker(module, "ORIGIN_MARKER_TAG", mapId, origin.lat, origin.lng, R.drawable.marker_origin, MARKER_ANCHOR_X, MARKER_ANCHOR_Y)

        MapCommands.removeMarker(module, mapId, "DESTINATION_MARKER_TAG")
        MapCommands.addDestinationMarker(module, "DESTINATION_MARKER_TAG", mapId, destination.lat, destination.lng, R.drawable.marker_first_destination, MARKER_ANCHOR_X, MARKER_ANCHOR_Y)

        if (secondDest != null) {
            MapCommands.removeMarker(module, mapId, "SECOND_DESTINATION_MARKER_TAG")
            MapCommands.addSecondDestinationMarker(module, "SECOND_DESTINATION_MARKER_TAG", mapId, secondDest.lat, secondDest.lng, R.drawable.marker_second_dest, MARKER_ANCHOR_X, MARKER_ANCHOR_Y)
        }

        // In the UNKNOWN state the markers are placed but the camera is not moved and routeZoomed
        // stays false. The next location update therefore tries again.
        if (rideState == RideState.UNKNOWN) return

        // For example, AT_ORIGIN gives driver, origin and destination. TO_SECOND_DESTINATION with
        // no second destination leaves only the driver.
        when (rideState) {
            RideState.TO_ORIGIN      -> { latList.add(origin.lat);      lonList.add(origin.lng) }
            RideState.AT_ORIGIN      -> {
                latList.add(origin.lat);       lonList.add(origin.lng)
                latList.add(destination.lat);  lonList.add(destination.lng)
            }
            RideState.TO_FIRST_DESTINATION, RideState.TO_DESTINATION -> {
                latList.add(destination.lat);  lonList.add(destination.lng)
            }
            RideState.TO_SECOND_DESTINATION -> {
                if (secondDest != null) {
                    latList.add(secondDest.lat);  lonList.add(secondDest.lng)
                }
            }
            RideState.BACK_TO_ORIGIN -> { latList.add(origin.lat);      lonList.add(origin.lng) }
            else -> {}
        }
        val top = topPadding
        // The padded map type gets its padding set first and then a uniform 16 dp margin around
        // the box.
        if (module.map is MapInitializerWithPadding) {
            val topPx = convertDpToPixel(ROUTE_PADDING_DP).toInt()
            val pd = convertDpToPixel(MARKER_PADDING_DP).toInt()
            MapCommands.setMapPadding(module, mapId, top, topPx, pd, pd)
            MapCommands.zoomToBoundingBox(module, mapId, latList, lonList, pd)
        } else if (screenHeight - top - ROUTE_PADDING_DP > 0) {
            MapCommands.zoomToBoundingBoxWithDifferentPaddingsCommand(
                module = module,
                id = mapId,
                latList = latList,
                lonList = lonList,
                marginStart = convertDpToPixel(WIDE_ROUTE_PADDING_DP).toInt(),
                marginTop = convertDpToPixel(ROUTE_PADDING_DP).toInt(),
                marginEnd = convertDpToPixel(WIDE_ROUTE_PADDING_DP).toInt(),
                marginBottom = top
            )
        }
        // This flag is set even when neither zoom branch ran.
        routeZoomed = true
    }

    /**
     * Applies padding from topPadding and the dp constants, then animates to the driver at zoom
     * level 17.
     */
    private fun moveCameraToDriver(lat: Double, lon: Double, module: MapModule) {
        val top = topPadding
        val bottomPx = convertDpToPixel(ROUTE_PADDING_DP).toInt()
        val pd = convertDpToPixel(MARKER_PADDING_DP).toInt()
        MapCommands.setMapPadding(module, mapId, top, bottomPx, pd, pd)
        MapCommands.moveAnimatedWithZoom(module, mapId, lat, lon, CAMERA_ZOOM_LEVEL, -1f)
    }

    /**
     * Turns route fitting back on and follow off, so later location updates keep refitting the
     * route.
     */
    private fun redrawRoute(pv: InRideUIState) {
        needsRouteFit = true
        followDriver  = false
        // Without a stored fix or a map, only the flags change, and the route is drawn on the next
        // location update. A missing origin or destination returns from redrawRoute itself.
        driverLatitude?.let { lat ->
            mapModule?.let { mod ->
                drawRoute(pv.origin ?: return, pv.destination ?: return,
                    pv.secondDestination, lat, driverLongitude!!, mod, pv.rideState)
            }
        }
    }

    /**
     * Removes the three tagged markers as well as the cleared map content.
     */
    private fun clearMapOverlays(module: MapModule) {
        MapCommands.clearMap(module, mapId)
        MapCommands.removeMarker(module, mapId, "ORIGIN_MARKER_TAG")
        MapCommands.removeMarker(module, mapId, "DESTINATION_MARKER_TAG")
        MapCommands.removeMarker(module, mapId, "SECOND_DESTINATION_MARKER_TAG")
    }

    override fun onAttach() {}
    /**
     * Markers are cleared from the map on detach, while the stored fix and flags keep their
     * values.
     */
    override fun onDetach() { mapModule?.let { clearMapOverlays(it) } }
}

/** [SnackbarInApp] as the in-ride screen calls it: shown while [showSnackBar], as [style], with [dismissBar] once shown. */
@Composable
private fun SnackbarInApp(text: String, style: SnackbarType, showSnackBar: Boolean, dismissBar: () -> Unit) {
    // Maps SnackbarType to SnackbarState: Error and Info map to themselves, and any other type
    // shows as Success.
    SnackbarInApp(
        text = text,
        snackbarState = when (style) {
            SnackbarType.Error -> SnackbarState.Error
            SnackbarType.Info -> SnackbarState.Info
            else -> SnackbarState.Success
        },
        visible = showSnackBar,
        onDismiss = dismissBar,
    )
}
