package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Restartable body for DashboardScreen. It keeps one final field per screen parameter, so every
 * recomposition through this instance passes exactly the instances captured at construction.
 */
public final class DashboardScreenLambda implements Function2 {
    /**
     * Fields are declared in a different order from the constructor and the DashboardScreen call.
     * Only the constructor order and the call order must agree.
     */
    public final ResultSupplier onConfirmOptionalLocationServiceOffDialog;
    public final ResultSupplier onDismissOptionalLocationServiceOffDialog;
    public final ResultSupplier onMyLocationClick;
    public final Function1 setSnappMapView;
    public final Function1 setHeightOfDriverInfo;
    public final Function1 setFooterPanelHeight;
    public final ResultSupplier onMessagesClick;
    public final ResultSupplier onPerformanceReportClick;
    /**
     * Final, so this instance always re-runs the screen with the state it was built with. A newer
     * state needs a new instance.
     */
    public final DashboardUiState uiState;
    public final ResultSupplier onFinancialClick;
    public final ResultSupplier onRouteToTopUpClick;
    public final Function1 onMenuItemClick;
    public final ResultSupplier closeMenu;
    public final ResultSupplier onMenuModalClick;
    public final ResultSupplier onConfirmUnavailabilityConfirmationDialog;
    public final ResultSupplier onNegativeUnavailabilityConfirmationDialog;
    public final ResultSupplier onSwitchAvailabilityClick;
    public final ResultSupplier onEcoClick;
    public final ResultSupplier onToastShown;
    public final ResultSupplier onTrafficSwitchClicked;
    public final ResultSupplier onPollutionSwitchClicked;
    public final ResultSupplier onHideOptionModal;
    public final ResultSupplier onIncentiveButtonClicked;
    public final ResultSupplier onSupportButtonClicked;
    public final ResultSupplier onConfirmUpdateDialogClick;
    public final ResultSupplier onNegativeBackgroundLocationPermissionDialog;
    public final ResultSupplier onConfirmBackgroundLocationPermissionDialog;
    public final ResultSupplier onPositiveLocationServiceOffDialog;
    public final ResultSupplier onDismissInformationDialog;
    public final ResultSupplier onDismissBannDialog;
    public final ResultSupplier onDismissOfferBannErrorModal;
    public final ResultSupplier onDismissDeprioritizeDialog;
    public final ResultSupplier onDismissOfferDeprioritizeErrorDialog;
    public final ResultSupplier onPositiveFakeLocationClick;
    public final ResultSupplier onPositiveBanningDialog;
    public final ResultSupplier onDismissUpdateDialogClick;
    public final Function3 mapContainer;
    public final Function2 inRideContainer;
    public final Function2 banningContainer;
    public final Function2 desireDestinationMainContainer;
    public final Function2 desireDestinationButtonContainer;
    public final String driverImageTooltipText;
    /**
     * Six masks are needed because a Compose changed mask holds 3 bits per parameter, 10
     * parameters per int. DashboardScreen takes 53 parameters, and 53 / 10 rounds up to 6.
     */
    public final int changedFlags1;
    public final int changedFlags2;
    public final int changedFlags3;
    public final int changedFlags4;
    public final int changedFlags5;
    public final int changedFlags6;
    public final ResultSupplier onNegativeBatteryOptimizationDialog;
    public final ResultSupplier onPositiveBatteryOptimizationDialog;
    public final ResultSupplier onDismissChangeLog;
    public final ResultSupplier onPositiveChangeLog;
    public final ResultSupplier onPrimaryTermsContentDialog;
    public final ResultSupplier onSecondaryTermsContentDialog;
    public final ResultSupplier onDismissTermsAndConditionContent;
    public final ResultSupplier onSettingOptionClick;
    /**
     * Like every handler, getMapModule is only forwarded. invoke calls none of them itself.
     */
    public final ResultSupplier getMapModule;
    public final ResultSupplier onSecondarySoundDisable;
    public final ResultSupplier onPrimarySoundDisable;

    /**
     * Parameter order matches the DashboardScreen call, not the field list. Most parameters are
     * ResultSupplier, so swapping two neighbours, such as onPrimarySoundDisable and
     * onSecondarySoundDisable, still compiles and silently hands each callback to the other's
     * slot. Adding a parameter means adding a field, an assignment, a check and an argument at the
     * same position. Once the count passes 60, a seventh mask is also needed.
     */
    public DashboardScreenLambda(DashboardUiState uiState, Function1 setSnappMapView, Function1 setHeightOfDriverInfo, Function1 setFooterPanelHeight, ResultSupplier onMessagesClick, ResultSupplier onPerformanceReportClick, ResultSupplier onFinancialClick, ResultSupplier onRouteToTopUpClick, ResultSupplier onMenuModalClick, ResultSupplier closeMenu, Function1 onMenuItemClick, ResultSupplier onMyLocationClick, ResultSupplier onConfirmOptionalLocationServiceOffDialog, ResultSupplier onDismissOptionalLocationServiceOffDialog, ResultSupplier onSwitchAvailabilityClick, ResultSupplier onConfirmUnavailabilityConfirmationDialog, ResultSupplier onNegativeUnavailabilityConfirmationDialog, ResultSupplier onPollutionSwitchClicked, ResultSupplier onTrafficSwitchClicked, ResultSupplier onHideOptionModal, ResultSupplier onEcoClick, ResultSupplier onToastShown, ResultSupplier onSupportButtonClicked, ResultSupplier onIncentiveButtonClicked, ResultSupplier onConfirmUpdateDialogClick, ResultSupplier onDismissUpdateDialogClick, ResultSupplier onPositiveBanningDialog, ResultSupplier onPositiveFakeLocationClick, ResultSupplier onDismissOfferDeprioritizeErrorDialog, ResultSupplier onDismissDeprioritizeDialog, ResultSupplier onDismissOfferBannErrorModal, ResultSupplier onDismissBannDialog, ResultSupplier onDismissInformationDialog, ResultSupplier onPositiveLocationServiceOffDialog, ResultSupplier onConfirmBackgroundLocationPermissionDialog, ResultSupplier onNegativeBackgroundLocationPermissionDialog, ResultSupplier onPositiveBatteryOptimizationDialog, ResultSupplier onNegativeBatteryOptimizationDialog, ResultSupplier onPrimarySoundDisable, ResultSupplier onSecondarySoundDisable, ResultSupplier onDismissChangeLog, ResultSupplier onPositiveChangeLog, ResultSupplier onPrimaryTermsContentDialog, ResultSupplier onSecondaryTermsContentDialog, ResultSupplier onDismissTermsAndConditionContent, ResultSupplier onSettingOptionClick, ResultSupplier getMapModule, Function3 mapContainer, Function2 inRideContainer, Function2 banningContainer, Function2 desireDestinationMainContainer, Function2 desireDestinationButtonContainer, String driverImageTooltipText, int changedFlags1, int changedFlags2, int changedFlags3, int changedFlags4, int changedFlags5, int changedFlags6) {
        // Values are stored as given, with no null check until invoke runs.
        this.uiState = uiState;
        this.setSnappMapView = setSnappMapView;
        this.setHeightOfDriverInfo = setHeightOfDriverInfo;
        this.setFooterPanelHeight = setFooterPanelHeight;
        this.onMessagesClick = onMessagesClick;
        this.onPerformanceReportClick = onPerformanceReportClick;
        this.onFinancialClick = onFinancialClick;
        this.onRouteToTopUpClick = onRouteToTopUpClick;
        this.onMenuModalClick = onMenuModalClick;
        this.closeMenu = closeMenu;
        this.onMenuItemClick = onMenuItemClick;
        this.onMyLocationClick = onMyLocationClick;
        this.onConfirmOptionalLocationServiceOffDialog = onConfirmOptionalLocationServiceOffDialog;
        this.onDismissOptionalLocationServiceOffDialog = onDismissOptionalLocationServiceOffDialog;
        this.onSwitchAvailabilityClick = onSwitchAvailabilityClick;
        this.onConfirmUnavailabilityConfirmationDialog = onConfirmUnavailabilityConfirmationDialog;
        this.onNegativeUnavailabilityConfirmationDialog = onNegativeUnavailabilityConfirmationDialog;
        this.onPollutionSwitchClicked = onPollutionSwitchClicked;
        this.onTrafficSwitchClicked = onTrafficSwitchClicked;
        this.onHideOptionModal = onHideOptionModal;
        this.onEcoClick = onEcoClick;
        this.onToastShown = onToastShown;
        this.onSupportButtonClicked = onSupportButtonClicked;
        this.onIncentiveButtonClicked = onIncentiveButtonClicked;
        this.onConfirmUpdateDialogClick = onConfirmUpdateDialogClick;
        this.onDismissUpdateDialogClick = onDismissUpdateDialogClick;
        this.onPositiveBanningDialog = onPositiveBanningDialog;
        this.onPositiveFakeLocationClick = onPositiveFakeLocationClick;
        this.onDismissOfferDeprioritizeErrorDialog = onDismissOfferDeprioritizeErrorDialog;
        this.onDismissDeprioritizeDialog = onDismissDeprioritizeDialog;
        this.onDismissOfferBannErrorModal = onDismissOfferBannErrorModal;
        this.onDismissBannDialog = onDismissBannDialog;
        this.onDismissInformationDialog = onDismissInformationDialog;
        this.onPositiveLocationServiceOffDialog = onPositiveLocationServiceOffDialog;
        this.onConfirmBackgroundLocationPermissionDialog = onConfirmBackgroundLocationPermissionDialog;
        this.onNegativeBackgroundLocationPermissionDialog = onNegativeBackgroundLocationPermissionDialog;
        this.onPositiveBatteryOptimizationDialog = onPositiveBatteryOptimizationDialog;
        this.onNegativeBatteryOptimizationDialog = onNegativeBatteryOptimizationDialog;
        this.onPrimarySoundDisable = onPrimarySoundDisable;
        this.onSecondarySoundDisable = onSecondarySoundDisable;
        this.onDismissChangeLog = onDismissChangeLog;
        this.onPositiveChangeLog = onPositiveChangeLog;
        this.onPrimaryTermsContentDialog = onPrimaryTermsContentDialog;
        this.onSecondaryTermsContentDialog = onSecondaryTermsContentDialog;
        this.onDismissTermsAndConditionContent = onDismissTermsAndConditionContent;
        this.onSettingOptionClick = onSettingOptionClick;
        this.getMapModule = getMapModule;
        this.mapContainer = mapContainer;
        this.inRideContainer = inRideContainer;
        this.banningContainer = banningContainer;
        this.desireDestinationMainContainer = desireDestinationMainContainer;
        this.desireDestinationButtonContainer = desireDestinationButtonContainer;
        this.driverImageTooltipText = driverImageTooltipText;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
        this.changedFlags4 = changedFlags4;
        this.changedFlags5 = changedFlags5;
        this.changedFlags6 = changedFlags6;
    }

    /**
     * The changed argument is unboxed and ignored; the six stored masks are used instead. An
     * argument that is not an Integer fails the cast.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The composer is not null-checked and is passed straight through to the screen.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Every captured reference is checked before the call, starting with the state. One null
        // slot stops invoke before any of the screen is composed. The mask ints are the only
        // values left unchecked.
        DashboardUiState uiState = this.uiState;
        Intrinsics.checkNotNullParameter(uiState, "$uiState");
        // The three setters and onMenuItemClick are Function1, the only type distinction among the
        // leading handlers. A swap among these four still compiles.
        Function1 setSnappMapView = this.setSnappMapView;
        Intrinsics.checkNotNullParameter(setSnappMapView, "$setSnappMapView");
        Function1 setHeightOfDriverInfo = this.setHeightOfDriverInfo;
        Intrinsics.checkNotNullParameter(setHeightOfDriverInfo, "$setHeightOfDriverInfo");
        Function1 setFooterPanelHeight = this.setFooterPanelHeight;
        Intrinsics.checkNotNullParameter(setFooterPanelHeight, "$setFooterPanelHeight");
        ResultSupplier onMessagesClick = this.onMessagesClick;
        Intrinsics.checkNotNullParameter(onMessagesClick, "$onMessagesClick");
        ResultSupplier onPerformanceReportClick = this.onPerformanceReportClick;
        Intrinsics.checkNotNullParameter(onPerformanceReportClick, "$onPerformanceReportClick");
        ResultSupplier onFinancialClick = this.onFinancialClick;
        Intrinsics.checkNotNullParameter(onFinancialClick, "$onFinancialClick");
        ResultSupplier onRouteToTopUpClick = this.onRouteToTopUpClick;
        Intrinsics.checkNotNullParameter(onRouteToTopUpClick, "$onRouteToTopUpClick");
        ResultSupplier onMenuModalClick = this.onMenuModalClick;
        Intrinsics.checkNotNullParameter(onMenuModalClick, "$onMenuModalClick");
        ResultSupplier closeMenu = this.closeMenu;
        Intrinsics.checkNotNullParameter(closeMenu, "$closeMenu");
        Function1 onMenuItemClick = this.onMenuItemClick;
        Intrinsics.checkNotNullParameter(onMenuItemClick, "$onMenuItemClick");
        ResultSupplier onMyLocationClick = this.onMyLocationClick;
        Intrinsics.checkNotNullParameter(onMyLocationClick, "$onMyLocationClick");
        ResultSupplier onConfirmOptionalLocationServiceOffDialog = this.onConfirmOptionalLocationServiceOffDialog;
        Intrinsics.checkNotNullParameter(onConfirmOptionalLocationServiceOffDialog, "$onConfirmOptionalLocationServiceOffDialog");
        ResultSupplier onDismissOptionalLocationServiceOffDialog = this.onDismissOptionalLocationServiceOffDialog;
        Intrinsics.checkNotNullParameter(onDismissOptionalLocationServiceOffDialog, "$onDismissOptionalLocationServiceOffDialog");
        ResultSupplier onSwitchAvailabilityClick = this.onSwitchAvailabilityClick;
        Intrinsics.checkNotNullParameter(onSwitchAvailabilityClick, "$onSwitchAvailabilityClick");
        ResultSupplier onConfirmUnavailabilityConfirmationDialog = this.onConfirmUnavailabilityConfirmationDialog;
        Intrinsics.checkNotNullParameter(onConfirmUnavailabilityConfirmationDialog, "$onConfirmUnavailabilityConfirmationDialog");
        ResultSupplier onNegativeUnavailabilityConfirmationDialog = this.onNegativeUnavailabilityConfirmationDialog;
        Intrinsics.checkNotNullParameter(onNegativeUnavailabilityConfirmationDialog, "$onNegativeUnavailabilityConfirmationDialog");
        ResultSupplier onPollutionSwitchClicked = this.onPollutionSwitchClicked;
        Intrinsics.checkNotNullParameter(onPollutionSwitchClicked, "$onPollutionSwitchClicked");
        ResultSupplier onTrafficSwitchClicked = this.onTrafficSwitchClicked;
        Intrinsics.checkNotNullParameter(onTrafficSwitchClicked, "$onTrafficSwitchClicked");
        ResultSupplier onHideOptionModal = this.onHideOptionModal;
        Intrinsics.checkNotNullParameter(onHideOptionModal, "$onHideOptionModal");
        ResultSupplier onEcoClick = this.onEcoClick;
        Intrinsics.checkNotNullParameter(onEcoClick, "$onEcoClick");
        ResultSupplier onToastShown = this.onToastShown;
        Intrinsics.checkNotNullParameter(onToastShown, "$onToastShown");
        ResultSupplier onSupportButtonClicked = this.onSupportButtonClicked;
        Intrinsics.checkNotNullParameter(onSupportButtonClicked, "$onSupportButtonClicked");
        ResultSupplier onIncentiveButtonClicked = this.onIncentiveButtonClicked;
        Intrinsics.checkNotNullParameter(onIncentiveButtonClicked, "$onIncentiveButtonClicked");
        ResultSupplier onConfirmUpdateDialogClick = this.onConfirmUpdateDialogClick;
        Intrinsics.checkNotNullParameter(onConfirmUpdateDialogClick, "$onConfirmUpdateDialogClick");
        ResultSupplier onDismissUpdateDialogClick = this.onDismissUpdateDialogClick;
        Intrinsics.checkNotNullParameter(onDismissUpdateDialogClick, "$onDismissUpdateDialogClick");
        ResultSupplier onPositiveBanningDialog = this.onPositiveBanningDialog;
        Intrinsics.checkNotNullParameter(onPositiveBanningDialog, "$onPositiveBanningDialog");
        ResultSupplier onPositiveFakeLocationClick = this.onPositiveFakeLocationClick;
        Intrinsics.checkNotNullParameter(onPositiveFakeLocationClick, "$onPositiveFakeLocationClick");
        ResultSupplier onDismissOfferDeprioritizeErrorDialog = this.onDismissOfferDeprioritizeErrorDialog;
        Intrinsics.checkNotNullParameter(onDismissOfferDeprioritizeErrorDialog, "$onDismissOfferDeprioritizeErrorDialog");
        ResultSupplier onDismissDeprioritizeDialog = this.onDismissDeprioritizeDialog;
        Intrinsics.checkNotNullParameter(onDismissDeprioritizeDialog, "$onDismissDeprioritizeDialog");
        ResultSupplier onDismissOfferBannErrorModal = this.onDismissOfferBannErrorModal;
        Intrinsics.checkNotNullParameter(onDismissOfferBannErrorModal, "$onDismissOfferBannErrorModal");
        ResultSupplier onDismissBannDialog = this.onDismissBannDialog;
        Intrinsics.checkNotNullParameter(onDismissBannDialog, "$onDismissBannDialog");
        ResultSupplier onDismissInformationDialog = this.onDismissInformationDialog;
        Intrinsics.checkNotNullParameter(onDismissInformationDialog, "$onDismissInformationDialog");
        ResultSupplier onPositiveLocationServiceOffDialog = this.onPositiveLocationServiceOffDialog;
        Intrinsics.checkNotNullParameter(onPositiveLocationServiceOffDialog, "$onPositiveLocationServiceOffDialog");
        ResultSupplier onConfirmBackgroundLocationPermissionDialog = this.onConfirmBackgroundLocationPermissionDialog;
        // The check labels use the screen's parameter names, not these field names. Here and in
        // the next check, the label says RequestBackgroundLocationPermission, so search for the
        // label text when tracing a failure.
        Intrinsics.checkNotNullParameter(onConfirmBackgroundLocationPermissionDialog, "$onConfirmRequestBackgroundLocationPermissionDialog");
        ResultSupplier onNegativeBackgroundLocationPermissionDialog = this.onNegativeBackgroundLocationPermissionDialog;
        Intrinsics.checkNotNullParameter(onNegativeBackgroundLocationPermissionDialog, "$onNegativeRequestBackgroundLocationPermissionDialog");
        ResultSupplier onPositiveBatteryOptimizationDialog = this.onPositiveBatteryOptimizationDialog;
        Intrinsics.checkNotNullParameter(onPositiveBatteryOptimizationDialog, "$onPositiveBatteryOptimizationDialog");
        ResultSupplier onNegativeBatteryOptimizationDialog = this.onNegativeBatteryOptimizationDialog;
        Intrinsics.checkNotNullParameter(onNegativeBatteryOptimizationDialog, "$onNegativeBatteryOptimizationDialog");
        ResultSupplier onPrimarySoundDisable = this.onPrimarySoundDisable;
        Intrinsics.checkNotNullParameter(onPrimarySoundDisable, "$onPrimarySoundDisable");
        ResultSupplier onSecondarySoundDisable = this.onSecondarySoundDisable;
        Intrinsics.checkNotNullParameter(onSecondarySoundDisable, "$onSecondarySoundDisable");
        ResultSupplier onDismissChangeLog = this.onDismissChangeLog;
        Intrinsics.checkNotNullParameter(onDismissChangeLog, "$onDismissChangeLog");
        ResultSupplier onPositiveChangeLog = this.onPositiveChangeLog;
        Intrinsics.checkNotNullParameter(onPositiveChangeLog, "$onPositiveChangeLog");
        ResultSupplier onPrimaryTermsContentDialog = this.onPrimaryTermsContentDialog;
        Intrinsics.checkNotNullParameter(onPrimaryTermsContentDialog, "$onPrimaryTermsContentDialog");
        ResultSupplier onSecondaryTermsContentDialog = this.onSecondaryTermsContentDialog;
        Intrinsics.checkNotNullParameter(onSecondaryTermsContentDialog, "$onSecondaryTermsContentDialog");
        ResultSupplier onDismissTermsAndConditionContent = this.onDismissTermsAndConditionContent;
        Intrinsics.checkNotNullParameter(onDismissTermsAndConditionContent, "$onDismissTermsAndConditionContent");
        ResultSupplier onSettingOptionClick = this.onSettingOptionClick;
        Intrinsics.checkNotNullParameter(onSettingOptionClick, "$onSettingOptionClick");
        ResultSupplier getMapModule = this.getMapModule;
        Intrinsics.checkNotNullParameter(getMapModule, "$getMapModule");
        Function3 mapContainer = this.mapContainer;
        // Labelled onMapContainer rather than mapContainer. The four Function2 containers below
        // carry the same on prefix in their labels.
        Intrinsics.checkNotNullParameter(mapContainer, "$onMapContainer");
        Function2 inRideContainer = this.inRideContainer;
        Intrinsics.checkNotNullParameter(inRideContainer, "$onInRideContainer");
        Function2 banningContainer = this.banningContainer;
        Intrinsics.checkNotNullParameter(banningContainer, "$onBanningContainer");
        Function2 desireDestinationMainContainer = this.desireDestinationMainContainer;
        Intrinsics.checkNotNullParameter(desireDestinationMainContainer, "$onDesireDestinationMainContainer");
        Function2 desireDestinationButtonContainer = this.desireDestinationButtonContainer;
        Intrinsics.checkNotNullParameter(desireDestinationButtonContainer, "$onDesireDestinationButtonContainer");
        String driverImageTooltipText = this.driverImageTooltipText;
        // The tooltip text is checked like the handlers, so a null text fails here rather than
        // inside the screen.
        Intrinsics.checkNotNullParameter(driverImageTooltipText, "$driverImageTooltipText");
        // Only the first mask gets bit 0 set, which forces the restarted call to run instead of
        // skipping. All six pass through updateChangedFlags, and their order must follow the
        // parameter groups they describe.
        DashboardScreens.DashboardScreen(uiState, setSnappMapView, setHeightOfDriverInfo, setFooterPanelHeight, onMessagesClick, onPerformanceReportClick, onFinancialClick, onRouteToTopUpClick, onMenuModalClick, closeMenu, onMenuItemClick, onMyLocationClick, onConfirmOptionalLocationServiceOffDialog, onDismissOptionalLocationServiceOffDialog, onSwitchAvailabilityClick, onConfirmUnavailabilityConfirmationDialog, onNegativeUnavailabilityConfirmationDialog, onPollutionSwitchClicked, onTrafficSwitchClicked, onHideOptionModal, onEcoClick, onToastShown, onSupportButtonClicked, onIncentiveButtonClicked, onConfirmUpdateDialogClick, onDismissUpdateDialogClick, onPositiveBanningDialog, onPositiveFakeLocationClick, onDismissOfferDeprioritizeErrorDialog, onDismissDeprioritizeDialog, onDismissOfferBannErrorModal, onDismissBannDialog, onDismissInformationDialog, onPositiveLocationServiceOffDialog, onConfirmBackgroundLocationPermissionDialog, onNegativeBackgroundLocationPermissionDialog, onPositiveBatteryOptimizationDialog, onNegativeBatteryOptimizationDialog, onPrimarySoundDisable, onSecondarySoundDisable, onDismissChangeLog, onPositiveChangeLog, onPrimaryTermsContentDialog, onSecondaryTermsContentDialog, onDismissTermsAndConditionContent, onSettingOptionClick, getMapModule, mapContainer, inRideContainer, banningContainer, desireDestinationMainContainer, desireDestinationButtonContainer, driverImageTooltipText, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1 | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags3), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags4), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags5), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags6));
        return Unit.INSTANCE;
    }
}
