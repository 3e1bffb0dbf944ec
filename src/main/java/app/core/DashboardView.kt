/*
 * Draws the dashboard with Compose and turns each user action into a DashboardStateEvent sent to
 * presenterHandler. View collects uiState from the same handler, wraps DashboardScreen in a
 * TextContainer fed with the state's texts, and passes it one remembered callback per event plus
 * five named Container slots that the navigator fills. Map paddings follow the measured panel
 * heights through a LaunchedEffect. mapViewHelper is lateinit and never assigned in this class, so
 * it must be set before View composes or onAttach runs. setStatusBarColor relies on the activity
 * captured during the latest composition, and onDetach relies on the map view that DashboardScreen
 * reported.
 */
package app.core

import android.app.Activity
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
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cab.snapp.driver.views.menu.MenuItemId
import cab.snapp.mapmodule.views.SnappMapView

/**
 * The class serves as its own composeViewConstructor and map helper owner, and it reaches the
 * presenter only through presenterHandler. That handler both publishes the state and receives
 * every event.
 */
internal class DashboardView(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<DashboardUiState, DashboardStateEvent>,
) : DashboardPresenter.View, ComposeViewConstructor, DashboardPresenter.View.MapViewHelperOwner {

    /**
     * DashboardScreen's map callback fills this in during composition. It stays null until then,
     * so onDetach does nothing for the map if no map view was reported. Nothing here clears it
     * after detach.
     */
    var snappMapView: SnappMapView? = null

    /** The activity the screen was last drawn in, whose status bar setStatusBarColor colours. */
    private var activity: Activity? = null
    /**
     * Nothing in this class assigns this property. It is read in onAttach, in the padding effect
     * and by the getModule reference made during composition, and any of these throws
     * UninitializedPropertyAccessException if it is not yet set.
     */
    override lateinit var mapViewHelper: MapView
    /**
     * Returns this object, so the view builds its own Compose content through View.
     */
    override val composeViewConstructor: ComposeViewConstructor
        get() = this

    @Composable
    override fun View() {
        // The collection is lifecycle-aware and pauses while the lifecycle is below STARTED. Each
        // new state recomposes the whole View body.
        val uiState by presenterHandler.uiState.collectAsStateWithLifecycle()
        val context = LocalContext.current
        // This is reassigned on every composition. A context that is not an Activity gives null,
        // and setStatusBarColor then does nothing.
        activity = context as? Activity

        // Reading the configuration makes a change such as rotation recompose this body. The
        // bottom padding below is then recomputed, which restarts the padding effect.
        val configuration = LocalConfiguration.current

        // The state's texts are read once per composition. They feed TextContainer and also supply
        // the tooltip text passed as the last argument of DashboardScreen.
        val dehkhodaTextsStrings = uiState.texts
        // The driver-info and footer heights start at 0 and are filled in by DashboardScreen through
        // the setters below. Until it reports them, the map is padded only at the start.
        var heightOfDriverInfo by remember { mutableStateOf(0) }
        var footerPanelHeight by remember { mutableStateOf(0) }

        val screenHeightDp = configuration.screenHeightDp.dp
        // The screen height in dp goes through TextSizeHelper.getSizePx, and toInt truncates any
        // fraction. Because the value is a key of the padding effect, a new screen height
        // reapplies the paddings.
        val bottomPaddingPx = TextSizeHelper.getSizePx(screenHeightDp).toInt()

        // This is remembered without keys, so DashboardScreen keeps the same setter across
        // recompositions. Writing the state recomposes the view and restarts the padding effect.
        val setHeightOfDriverInfo: (Int) -> Unit = remember { { value: Int -> heightOfDriverInfo = value } }
        val setFooterPanelHeight: (Int) -> Unit = remember { { value: Int -> footerPanelHeight = value } }
        // The key is presenterHandler, a constructor val, so this lambda keeps its identity for
        // the life of this object. Every event callback below follows the same pattern.
        val onBackPressed = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.BackPressed) }
        }
        // Each of these callbacks sends a single, fixed event object and carries no data. The
        // handler tells actions apart only by the event type.
        val onMessagesClick = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.MessagesClick) }
        }
        val onPerformanceReportClick = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.PerformanceReportClick) }
        }
        val onFinancialClick = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.FinancialClick) }
        }
        val onRouteToTopUpClick = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.RouteToTopUpClick) }
        }
        val onMenuModalClick = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.MenuModalClick) }
        }
        val closeMenu = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.CloseMenu) }
        }
        // The only event callback that carries a value; the menu item is forwarded unchanged in the
        // event.
        val onMenuItemClick: (MenuItemId) -> Unit = remember(presenterHandler) {
            { value: MenuItemId -> presenterHandler.handleEvent(DashboardStateEvent.MenuItemClick(value)) }
        }
        val onMyLocationClick = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.MyLocationClick) }
        }
        val onConfirmOptionalLocationServiceOffDialog = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.ConfirmOptionalLocationServiceOffDialog) }
        }
        val onDismissOptionalLocationServiceOffDialog = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.DismissOptionalLocationServiceOffDialog) }
        }
        val onSwitchAvailabilityClick = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.SwitchAvailabilityClick) }
        }
        // The confirm and negative answers of the unavailability dialog are separate events, so
        // the handler receives the driver's choice as the event type itself.
        val onConfirmUnavailabilityConfirmationDialog = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.ConfirmUnavailabilityConfirmationDialog) }
        }
        val onPollutionSwitchClicked = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.PollutionSwitchClicked) }
        }
        val onTrafficSwitchClicked = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.TrafficSwitchClicked) }
        }
        val onHideOptionModal = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.HideOptionModal) }
        }
        val onSupportButtonClicked = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.SupportButtonClicked) }
        }
        val onIncentiveButtonClicked = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.IncentiveButtonClicked) }
        }
        val onNegativeUnavailabilityConfirmationDialog = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.NegativeUnavailabilityConfirmationDialog) }
        }
        val onEcoClick = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.EcoClick) }
        }
        val onToastShown = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.ToastShown) }
        }
        val onConfirmUpdateDialogClick = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.ConfirmUpdateDialogClick) }
        }
        val onDismissUpdateDialogClick = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.DismissUpdateDialogClick) }
        }
        val onPositiveBanningDialog = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.PositiveBanningDialog) }
        }
        val onPositiveFakeLocationClick = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.PositiveFakeLocationClick) }
        }
        val onDismissOfferDeprioritizeErrorDialog = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.DismissOfferDeprioritizeErrorDialog) }
        }
        val onDismissDeprioritizeDialog = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.DismissDeprioritizeDialog) }
        }
        val onDismissOfferBannErrorModal = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.DismissOfferBannErrorModal) }
        }
        val onDismissBannDialog = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.DismissBannDialog) }
        }
        val onDismissInformationDialog = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.DismissInformationDialog) }
        }
        val onPositiveLocationServiceOffDialog = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.PositiveLocationServiceOffDialog) }
        }
        val onConfirmBackgroundLocationPermissionDialog = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.ConfirmBackgroundLocationPermissionDialog) }
        }
        val onNegativeBackgroundLocationPermissionDialog = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.NegativeBackgroundLocationPermissionDialog) }
        }
        val onPositiveBatteryOptimizationDialog = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.PositiveBatteryOptimizationDialog) }
        }
        val onNegativeBatteryOptimizationDialog = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.NegativeBatteryOptimizationDialog) }
        }
        val onPrimarySoundDisable = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.PrimarySoundDisable) }
        }
        val onSecondarySoundDisable = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.SecondarySoundDisable) }
        }
        val onPositiveChangeLog = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.PositiveChangeLog) }
        }
        val onDismissChangeLog = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.DismissChangeLog) }
        }
        val onPrimaryTermsContentDialog = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.PrimaryTermsContentDialog) }
        }
        val onSecondaryTermsContentDialog = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.SecondaryTermsContentDialog) }
        }
        val onDismissTermsAndConditionContent = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.DismissTermsAndConditionContent) }
        }
        val onSettingOptionClick = remember(presenterHandler) {
            { presenterHandler.handleEvent(DashboardStateEvent.SettingOptionClick) }
        }

        // Update map paddings when layout changes
        LaunchedEffect(
            heightOfDriverInfo,
            footerPanelHeight,
            bottomPaddingPx,
            uiState.isDashboardFullScreen,
        ) {
            // In full screen only the bottom padding is passed and top and start take the
            // setPaddings defaults. Otherwise all three measured values are applied. The effect
            // restarts whenever any of its four keys changes.
            if (uiState.isDashboardFullScreen) {
                // uiState is one of the effect's keys, so this branch always matches the flag
                // value the effect started with.
                mapViewHelper.setPaddings(bottom = bottomPaddingPx)
            } else {
                // Before DashboardScreen reports any height, this call is setPaddings(0, 0,
                // bottomPaddingPx). A later report of 180 for the driver info restarts the effect,
                // which then calls setPaddings(180, 0, bottomPaddingPx).
                mapViewHelper.setPaddings(heightOfDriverInfo, footerPanelHeight, bottomPaddingPx)
            }
        }

        // The content lambda is composed inside TextContainer, which is given the same texts
        // object that supplies the final tooltip argument.
        TextContainer(dehkhodaTextsStrings) {
            // The arguments are positional, so their order must match DashboardScreen's
            // parameters, not the order in which the callbacks are declared above. For example,
            // onNegativeUnavailabilityConfirmationDialog comes right after the confirm callback,
            // and onDismissChangeLog comes before onPositiveChangeLog. Swapping two () -> Unit
            // arguments still compiles but sends the wrong event. mapViewHelper::getModule is a
            // bound reference, so it reads mapViewHelper when this call is composed.
            DashboardScreen(
                uiState,
                { mapView -> snappMapView = mapView },
                setHeightOfDriverInfo,
                setFooterPanelHeight,
                onMessagesClick,
                onPerformanceReportClick,
                onFinancialClick,
                onRouteToTopUpClick,
                onMenuModalClick,
                closeMenu,
                onMenuItemClick,
                onMyLocationClick,
                onConfirmOptionalLocationServiceOffDialog,
                onDismissOptionalLocationServiceOffDialog,
                onSwitchAvailabilityClick,
                onConfirmUnavailabilityConfirmationDialog,
                onNegativeUnavailabilityConfirmationDialog,
                onPollutionSwitchClicked,
                onTrafficSwitchClicked,
                onHideOptionModal,
                onEcoClick,
                onToastShown,
                onSupportButtonClicked,
                onIncentiveButtonClicked,
                onConfirmUpdateDialogClick,
                onDismissUpdateDialogClick,
                onPositiveBanningDialog,
                onPositiveFakeLocationClick,
                onDismissOfferDeprioritizeErrorDialog,
                onDismissDeprioritizeDialog,
                onDismissOfferBannErrorModal,
                onDismissBannDialog,
                onDismissInformationDialog,
                onPositiveLocationServiceOffDialog,
                onConfirmBackgroundLocationPermissionDialog,
                onNegativeBackgroundLocationPermissionDialog,
                onPositiveBatteryOptimizationDialog,
                onNegativeBatteryOptimizationDialog,
                onPrimarySoundDisable,
                onSecondarySoundDisable,
                onDismissChangeLog,
                onPositiveChangeLog,
                onPrimaryTermsContentDialog,
                onSecondaryTermsContentDialog,
                onDismissTermsAndConditionContent,
                onSettingOptionClick,
                mapViewHelper::getModule,
                { modifier ->
                    Container(
                        navigatorContainer = navigatorContainer,
                        name = ON_MAP_DASHBOARD_CONTAINER,
                        modifier =
                            modifier
                                .fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    )
                },
                {
                    // Unlike the on-map slot, which extends the modifier DashboardScreen gives it,
                    // this slot starts from a fresh Modifier. It fills all the space offered and
                    // centres its content.
                    Container(
                        navigatorContainer = navigatorContainer,
                        name = IN_RIDE_DASHBOARD_CONTAINER,
                        modifier =
                            Modifier
                                .fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    )
                },
                {
                    // This slot has the same layout as the in-ride slot. The navigator must use
                    // the same BANNING_DASHBOARD_CONTAINER string to place content here.
                    Container(
                        navigatorContainer = navigatorContainer,
                        name = BANNING_DASHBOARD_CONTAINER,
                        modifier =
                            Modifier
                                .fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    )
                },
                {
                    // The name is a string literal, not a companion constant. Whatever attaches
                    // content to this container must use exactly the same string.
                    Container(
                        navigatorContainer = navigatorContainer,
                        name = "DESIRED_DESTINATION_MAIN_CONTAINER",
                        modifier =
                            Modifier
                                .fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    )
                },
                {
                    // This slot fills only the width, and CenterStart follows layout direction, so
                    // in a right-to-left layout its content sits at the right edge.
                    Container(
                        navigatorContainer = navigatorContainer,
                        name = "DESIRED_DESTINATION_BUTTON_CONTAINER",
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

    /**
     * color is treated as a colour resource id, not an ARGB value, because ContextCompat.getColor
     * resolves it through the activity's resources.
     */
    override fun setStatusBarColor(color: Int) {
        // If no Activity has been captured yet, for example before the first composition, the
        // colour is not applied.
        activity?.let { it.window.statusBarColor = ContextCompat.getColor(it, color) }
    }

    /**
     * This runs on every attach. It points the helper at the dashboard map's view id and then
     * resets the map, and both calls need mapViewHelper to be set already.
     */
    override fun onAttach() {
        mapViewHelper.setSnappMapViewId(cab.snapp.driver.R.id.dashboardMap)
        mapViewHelper.resetMap()
    }

    /**
     * The call is forwarded only to the map view DashboardScreen reported. The stored activity and
     * map view are kept until the next composition overwrites them.
     */
    override fun onDetach() {
        snappMapView?.onDetach()
    }

    /**
     * These names key the Container slots in View. The navigator side has to use the same strings
     * to show content in them.
     */
    companion object {
        const val BANNING_DASHBOARD_CONTAINER = "BANNING_DASHBOARD_CONTAINER"
        const val IN_RIDE_DASHBOARD_CONTAINER = "IN_RIDE_DASHBOARD_CONTAINER"
        const val ON_MAP_DASHBOARD_CONTAINER = "ON_MAP_DASHBOARD_CONTAINER"
    }
}
