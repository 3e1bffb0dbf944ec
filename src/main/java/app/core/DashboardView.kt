package app.core

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cab.snapp.mapmodule.views.SnappMapView

/**
 * Dashboard screen view that also serves as its own ComposeViewConstructor. It owns the map
 * helper, so mapViewHelper must be assigned before View() is composed or onAttach runs; until then
 * any access throws UninitializedPropertyAccessException.
 */
internal class DashboardView(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<DashboardUiState, DashboardStateEvent>,
) : DashboardContract.View, ComposeViewConstructor, DashboardContract.View.MapViewHelperOwner {

    /**
     * Set by DashboardScreen once the map view exists, and null before that. onDetach uses a safe
     * call, so detaching before the map was created does nothing.
     */
    var snappMapView: SnappMapView? = null
    /**
     * Bound at composition through mapViewHelper::getModule and used by the padding effect and
     * onAttach.
     */
    override lateinit var mapViewHelper: MapView
    override val composeViewConstructor: ComposeViewConstructor
        get() = this

    @Composable
    override fun View() {
        val uiState by presenterHandler.uiState.collectAsStateWithLifecycle()
        val context = LocalContext.current

        val configuration = LocalConfiguration.current

        val dehkhodaTextsStrings = uiState.texts
        // Side paddings start at 0 and are filled in by DashboardScreen through the setters below.
        // Until it reports them, the map is padded only at the bottom.
        var leftPadding by remember { mutableStateOf(0) }
        var rightPadding by remember { mutableStateOf(0) }

        val screenHeightDp = configuration.screenHeightDp.dp
        // Derived from the full screen height, not the dashboard height. A configuration change
        // such as rotation changes this value, and that re-runs the padding effect below.
        val bottomPaddingPx = getSizePx(screenHeightDp).toInt()

        // Remembered without keys, so DashboardScreen gets the same lambda instance on every
        // recomposition. These only write local state.
        val setLeftPadding: (Int) -> Unit = remember { { value: Int -> leftPadding = value } }
        val setRightPadding: (Int) -> Unit = remember { { value: Int -> rightPadding = value } }
        val onBackPressed = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.OnBackPressed) }
        }
        // Each event lambda is keyed on presenterHandler. It keeps its identity across
        // recompositions, so children are not recomposed for a new lambda, and it is rebuilt only
        // if the handler instance changes.
        val onDashBoardLayoutChanged = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.OnDashBoardLayoutChanged) }
        }
        val setLastServerRequestTime = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.SetLastServerRequestTime) }
        }
        val setOnToImageUpdateComplete = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.SetOnToImageUpdateComplete) }
        }
        val showCallCustomerButtonPanel = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.ShowCallCustomerButtonPanel) }
        }
        val onSettingsBtnCLick = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.OnSettingsBtnCLick) }
        }
        val onEditDestinationClick = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.OnEditDestinationClick) }
        }
        // The only event callback that carries a value; the Boolean is forwarded unchanged in the
        // event.
        val onSheetBtnClicked: (Boolean) -> Unit = remember(presenterHandler) {
            { value: Boolean -> presenterHandler.onEvent(DashboardStateEvent.OnSheetBtnClicked(value)) }
        }
        val startClassicPalette = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.StartClassicPalette) }
        }
        val onInfoBtnClick = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.OnInfoBtnClick) }
        }
        val setTextPortion = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.SetTextPortion) }
        }
        val onReloadMapBtnClick = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.OnReloadMapBtnClick) }
        }
        val onLocationClickListener = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.OnLocationClickListener) }
        }
        val setSelectCacheMapPortion = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.SetSelectCacheMapPortion) }
        }
        val setDrawRouteToAnotherMarker = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.SetDrawRouteToAnotherMarker) }
        }
        val setDrawRouteToOriginBase = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.SetDrawRouteToOriginBase) }
        }
        val onMapScrollListener = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.OnMapScrollListener) }
        }
        val setTabPortion = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.SetTabPortion) }
        }
        val preloadDestination = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.PreloadDestination) }
        }
        val setOnTapLisner = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.SetOnTapLisner) }
        }
        val setOnHasChatMessage = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.SetOnHasChatMessage) }
        }
        val setPanelPortion = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.SetPanelPortion) }
        }
        val clickCustomer = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.ClickCustomer) }
        }
        val setShowModeSelectBanner = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.SetShowModeSelectBanner) }
        }
        val setShowTermsDialog = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.SetShowTermsDialog) }
        }
        val loadVoiceGuideAnimation = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.LoadVoiceGuideAnimation) }
        }
        val updateMapStyle = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.UpdateMapStyle) }
        }
        val clickBottomSheetPanel = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.ClickBottomSheetPanel) }
        }
        val onSearchTextChanged = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.OnSearchTextChanged) }
        }
        val onSearchClearClicked = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.OnSearchClearClicked) }
        }
        val onSearchBackClicked = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.OnSearchBackClicked) }
        }
        val coach = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.Coach) }
        }
        val searchMapView = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.SearchMapView) }
        }
        val onNotificationClick = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.OnNotificationClick) }
        }
        val onProfileClick = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.OnProfileClick) }
        }
        val onIncomeClick = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.OnIncomeClick) }
        }
        val onMessagesClick = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.OnMessagesClick) }
        }
        val onSupportClick = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.OnSupportClick) }
        }
        val onTrafficClick = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.OnTrafficClick) }
        }
        val onZoomInClick = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.OnZoomInClick) }
        }
        val onZoomOutClick = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.OnZoomOutClick) }
        }
        val onRetryClick = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.OnRetryClick) }
        }
        val onCloseClick = remember(presenterHandler) {
            { presenterHandler.onEvent(DashboardStateEvent.OnCloseClick) }
        }

        // Update map paddings when layout changes
        LaunchedEffect(
            leftPadding,
            rightPadding,
            bottomPaddingPx,
            uiState.isDashboardFullScreen,
        ) {
            // In full screen only the bottom padding is passed and left and right take the
            // setPaddings defaults. Otherwise all three measured values are applied. The effect
            // restarts whenever any of its four keys changes.
            if (uiState.isDashboardFullScreen) {
                mapViewHelper.setPaddings(bottomPadding = bottomPaddingPx)
            } else {
                mapViewHelper.setPaddings(leftPadding, rightPadding, bottomPaddingPx)
            }
        }

        TextContainer(dehkhodaTextsStrings) {
            // Arguments are positional, and most callbacks share the type () -> Unit. Swapping two
            // of them still compiles but sends the wrong event, so this order must follow the
            // DashboardScreen parameter list exactly.
            DashboardScreen(
                uiState,
                { mapView -> snappMapView = mapView },
                setLeftPadding,
                setRightPadding,
                onDashBoardLayoutChanged,
                setLastServerRequestTime,
                setOnToImageUpdateComplete,
                showCallCustomerButtonPanel,
                onSettingsBtnCLick,
                onEditDestinationClick,
                onSheetBtnClicked,
                startClassicPalette,
                onInfoBtnClick,
                setTextPortion,
                onReloadMapBtnClick,
                onLocationClickListener,
                preloadDestination,
                setSelectCacheMapPortion,
                setDrawRouteToAnotherMarker,
                setDrawRouteToOriginBase,
                setOnTapLisner,
                setOnHasChatMessage,
                onMapScrollListener,
                setTabPortion,
                setPanelPortion,
                clickCustomer,
                setShowModeSelectBanner,
                setShowTermsDialog,
                loadVoiceGuideAnimation,
                updateMapStyle,
                clickBottomSheetPanel,
                onSearchTextChanged,
                onSearchClearClicked,
                onSearchBackClicked,
                coach,
                searchMapView,
                onNotificationClick,
                onProfileClick,
                onIncomeClick,
                onMessagesClick,
                onTrafficClick,
                onSupportClick,
                onZoomInClick,
                onZoomOutClick,
                onRetryClick,
                onCloseClick,
                mapViewHelper::getModule,
                { modifier ->
                    Container(
                        navigatorContainer = navigatorContainer,
                        containerType = ON_MAP_DASHBOARD_CONTAINER,
                        modifier =
                            modifier
                                .fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    )
                },
                {
                    // The in-ride, banning and desired-destination main slots all fill their area
                    // and dismiss on an outside touch.
                    Container(
                        navigatorContainer = navigatorContainer,
                        containerType = IN_RIDE_DASHBOARD_CONTAINER,
                        modifier =
                            Modifier
                                .fillMaxSize(),
                        contentAlignment = Alignment.Center,
                        dismissOnOutSideTouch = true,
                    )
                },
                {
                    Container(
                        navigatorContainer = navigatorContainer,
                        containerType = BANNING_DASHBOARD_CONTAINER,
                        modifier =
                            Modifier
                                .fillMaxSize(),
                        contentAlignment = Alignment.Center,
                        dismissOnOutSideTouch = true,
                    )
                },
                {
                    // This container key is a literal rather than a companion constant. Anything
                    // routing into this container through navigatorContainer must use the
                    // identical string.
                    Container(
                        navigatorContainer = navigatorContainer,
                        containerType = "DESIRED_DESTINATION_MAIN_CONTAINER",
                        modifier =
                            Modifier
                                .fillMaxSize(),
                        contentAlignment = Alignment.Center,
                        dismissOnOutSideTouch = true,
                    )
                },
                {
                    // Fills only the width and aligns to the start, unlike the full-size slots.
                    // Outside touches do not dismiss it.
                    Container(
                        navigatorContainer = navigatorContainer,
                        containerType = "DESIRED_DESTINATION_BUTTON_CONTAINER",
                        modifier =
                            Modifier
                                .fillMaxWidth(),
                        contentAlignment = Alignment.CenterStart,
                    )
                },
                dehkhodaTextsStrings.driverImageTooltipText,
            )
        }
    }

    override fun onAttach() {
        // Runs on every attach, so map state from an earlier attach does not carry over.
        mapViewHelper.resetMap()
    }

    override fun onDetach() {
        // Forwards detach only to the map view last handed back by DashboardScreen.
        snappMapView?.onDetach()
    }

    /**
     * Container keys used with navigatorContainer. Changing a value breaks any navigation that
     * targets the old key.
     */
    companion object {
        const val BANNING_DASHBOARD_CONTAINER = "BANNING_DASHBOARD_CONTAINER"
        const val IN_RIDE_DASHBOARD_CONTAINER = "IN_RIDE_DASHBOARD_CONTAINER"
        const val ON_MAP_DASHBOARD_CONTAINER = "ON_MAP_DASHBOARD_CONTAINER"
    }
}
