/*
 * Captures every argument of one DashboardScreen call so the call can be made later through
 * invoke(composer, changed). The constructor stores the dashboard state, the callbacks, the
 * content lambdas, the tooltip text and six change masks in final fields. invoke reads them back,
 * checks each object for null, and passes them to DashboardScreens.DashboardScreen in constructor
 * order together with the given Composer. Nothing here calls any stored callback; each one is only
 * forwarded. Because every field is final, repeated invokes on one instance make the same call,
 * differing only in the Composer passed in.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardScreenLambda implements Function2 {
    /**
     * Fields are declared in a different order from the constructor parameters and the call
     * arguments. Only those two orders matter, so field positions can change freely, but the
     * parameters and arguments must stay aligned.
     */
    public final Function0 onConfirmOptionalLocationServiceOffDialog;
    public final Function0 onDismissOptionalLocationServiceOffDialog;
    public final Function0 onMyLocationClick;
    /**
     * Unlike most neighbours, this field and the next two are Function1, so handing them a
     * Function0 fails to compile. Because they are raw, though, their argument type is not checked
     * at compile time.
     */
    public final Function1 setSnappMapView;
    public final Function1 setHeightOfDriverInfo;
    public final Function1 setFooterPanelHeight;
    public final Function0 onMessagesClick;
    public final Function0 onPerformanceReportClick;
    /**
     * The only state object among the fields. It is checked first in invoke, so a null state fails
     * before any callback is looked at.
     */
    public final DashboardUiState uiState;
    public final Function0 onFinancialClick;
    public final Function0 onRouteToTopUpClick;
    /**
     * Another raw Function1 among the menu callbacks. Only null is rejected for it; its argument
     * type is never checked here.
     */
    public final Function1 onMenuItemClick;
    public final Function0 closeMenu;
    public final Function0 onMenuModalClick;
    public final Function0 onConfirmUnavailabilityConfirmationDialog;
    public final Function0 onNegativeUnavailabilityConfirmationDialog;
    public final Function0 onSwitchAvailabilityClick;
    public final Function0 onEcoClick;
    public final Function0 onToastShown;
    public final Function0 onTrafficSwitchClicked;
    public final Function0 onPollutionSwitchClicked;
    public final Function0 onHideOptionModal;
    public final Function0 onIncentiveButtonClicked;
    public final Function0 onSupportButtonClicked;
    public final Function0 onConfirmUpdateDialogClick;
    public final Function0 onNegativeBackgroundLocationPermissionDialog;
    public final Function0 onConfirmBackgroundLocationPermissionDialog;
    public final Function0 onPositiveLocationServiceOffDialog;
    public final Function0 onDismissInformationDialog;
    public final Function0 onDismissBannDialog;
    public final Function0 onDismissOfferBannErrorModal;
    public final Function0 onDismissDeprioritizeDialog;
    public final Function0 onDismissOfferDeprioritizeErrorDialog;
    public final Function0 onPositiveFakeLocationClick;
    public final Function0 onPositiveBanningDialog;
    public final Function0 onDismissUpdateDialogClick;
    /**
     * The only Function3 among the content fields; the other four are Function2. Its null-check
     * message names it onMapContainer.
     */
    public final Function3 mapContainer;
    public final Function2 inRideContainer;
    public final Function2 banningContainer;
    public final Function2 desireDestinationMainContainer;
    public final Function2 desireDestinationButtonContainer;
    /**
     * invoke rejects only null, so any other string, empty included, is forwarded as it is.
     */
    public final String driverImageTooltipText;
    /**
     * The six masks are stored exactly as received and converted only in invoke, where only
     * changedFlags1 gets its lowest bit set first.
     */
    public final int changedFlags1;
    public final int changedFlags2;
    public final int changedFlags3;
    public final int changedFlags4;
    public final int changedFlags5;
    public final int changedFlags6;
    /**
     * Declared after the masks, yet these parameters come before the content lambdas in the
     * constructor. Field position has no effect on the call.
     */
    public final Function0 onNegativeBatteryOptimizationDialog;
    public final Function0 onPositiveBatteryOptimizationDialog;
    public final Function0 onDismissChangeLog;
    public final Function0 onPositiveChangeLog;
    public final Function0 onPrimaryTermsContentDialog;
    public final Function0 onSecondaryTermsContentDialog;
    public final Function0 onDismissTermsAndConditionContent;
    public final Function0 onSettingOptionClick;
    /**
     * Despite its getter-like name, this is a stored Function0 like the others. The class never
     * calls it; it only passes it on just before mapContainer.
     */
    public final Function0 getMapModule;
    /**
     * Declared secondary before primary, the reverse of the constructor and call order. The
     * constructor assigns by name, so this order has no effect.
     */
    public final Function0 onSecondarySoundDisable;
    public final Function0 onPrimarySoundDisable;

    /**
     * Parameter order matches the DashboardScreen call, not the field list. Most parameters are
     * Function0, so swapping two neighbours, such as onPrimarySoundDisable and
     * onSecondarySoundDisable, still compiles and silently hands each callback to the other's
     * slot. Adding a parameter means adding a field, an assignment, a check and an argument at the
     * same position. Once the count passes 60, a seventh mask is also needed.
     */
    public DashboardScreenLambda(DashboardUiState uiState, Function1 setSnappMapView, Function1 setHeightOfDriverInfo, Function1 setFooterPanelHeight, Function0 onMessagesClick, Function0 onPerformanceReportClick, Function0 onFinancialClick, Function0 onRouteToTopUpClick, Function0 onMenuModalClick, Function0 closeMenu, Function1 onMenuItemClick, Function0 onMyLocationClick, Function0 onConfirmOptionalLocationServiceOffDialog, Function0 onDismissOptionalLocationServiceOffDialog, Function0 onSwitchAvailabilityClick, Function0 onConfirmUnavailabilityConfirmationDialog, Function0 onNegativeUnavailabilityConfirmationDialog, Function0 onPollutionSwitchClicked, Function0 onTrafficSwitchClicked, Function0 onHideOptionModal, Function0 onEcoClick, Function0 onToastShown, Function0 onSupportButtonClicked, Function0 onIncentiveButtonClicked, Function0 onConfirmUpdateDialogClick, Function0 onDismissUpdateDialogClick, Function0 onPositiveBanningDialog, Function0 onPositiveFakeLocationClick, Function0 onDismissOfferDeprioritizeErrorDialog, Function0 onDismissDeprioritizeDialog, Function0 onDismissOfferBannErrorModal, Function0 onDismissBannDialog, Function0 onDismissInformationDialog, Function0 onPositiveLocationServiceOffDialog, Function0 onConfirmBackgroundLocationPermissionDialog, Function0 onNegativeBackgroundLocationPermissionDialog, Function0 onPositiveBatteryOptimizationDialog, Function0 onNegativeBatteryOptimizationDialog, Function0 onPrimarySoundDisable, Function0 onSecondarySoundDisable, Function0 onDismissChangeLog, Function0 onPositiveChangeLog, Function0 onPrimaryTermsContentDialog, Function0 onSecondaryTermsContentDialog, Function0 onDismissTermsAndConditionContent, Function0 onSettingOptionClick, Function0 getMapModule, Function3 mapContainer, Function2 inRideContainer, Function2 banningContainer, Function2 desireDestinationMainContainer, Function2 desireDestinationButtonContainer, String driverImageTooltipText, int changedFlags1, int changedFlags2, int changedFlags3, int changedFlags4, int changedFlags5, int changedFlags6) {
        // Each parameter is stored by reference in the field of the same name, with no check. A
        // null is therefore accepted here and is rejected only later, when invoke runs.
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
        // The content lambdas and the tooltip text come after all the callbacks, and they sit in
        // the same place in the call, just before the composer.
        this.mapContainer = mapContainer;
        this.inRideContainer = inRideContainer;
        this.banningContainer = banningContainer;
        this.desireDestinationMainContainer = desireDestinationMainContainer;
        this.desireDestinationButtonContainer = desireDestinationButtonContainer;
        this.driverImageTooltipText = driverImageTooltipText;
        // The masks are stored raw. Bit 0 of changedFlags1 is set only at call time, so the stored
        // value keeps exactly what the caller passed.
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
        this.changedFlags4 = changedFlags4;
        this.changedFlags5 = changedFlags5;
        this.changedFlags6 = changedFlags6;
    }

    /**
     * Called with the Composer to use and a boxed integer, which is unboxed here; the masks passed
     * on come from the six stored fields.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Throws ClassCastException if the first argument is not a Composer, before any null check
        // runs.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Each field is copied to a local and checked in argument order, and the first null throws
        // before DashboardScreen is called. Every invoke repeats all of these checks, but since
        // they only read final fields, the outcome never changes between calls.
        DashboardUiState uiState = this.uiState;
        // Each message is a captured name with a dollar prefix. For most fields it matches the
        // field name, so a failure report points directly at the field.
        Intrinsics.checkNotNullParameter(uiState, "$uiState");
        Function1 setSnappMapView = this.setSnappMapView;
        Intrinsics.checkNotNullParameter(setSnappMapView, "$setSnappMapView");
        Function1 setHeightOfDriverInfo = this.setHeightOfDriverInfo;
        Intrinsics.checkNotNullParameter(setHeightOfDriverInfo, "$setHeightOfDriverInfo");
        Function1 setFooterPanelHeight = this.setFooterPanelHeight;
        Intrinsics.checkNotNullParameter(setFooterPanelHeight, "$setFooterPanelHeight");
        Function0 onMessagesClick = this.onMessagesClick;
        Intrinsics.checkNotNullParameter(onMessagesClick, "$onMessagesClick");
        Function0 onPerformanceReportClick = this.onPerformanceReportClick;
        Intrinsics.checkNotNullParameter(onPerformanceReportClick, "$onPerformanceReportClick");
        Function0 onFinancialClick = this.onFinancialClick;
        Intrinsics.checkNotNullParameter(onFinancialClick, "$onFinancialClick");
        Function0 onRouteToTopUpClick = this.onRouteToTopUpClick;
        Intrinsics.checkNotNullParameter(onRouteToTopUpClick, "$onRouteToTopUpClick");
        Function0 onMenuModalClick = this.onMenuModalClick;
        Intrinsics.checkNotNullParameter(onMenuModalClick, "$onMenuModalClick");
        Function0 closeMenu = this.closeMenu;
        Intrinsics.checkNotNullParameter(closeMenu, "$closeMenu");
        Function1 onMenuItemClick = this.onMenuItemClick;
        Intrinsics.checkNotNullParameter(onMenuItemClick, "$onMenuItemClick");
        Function0 onMyLocationClick = this.onMyLocationClick;
        Intrinsics.checkNotNullParameter(onMyLocationClick, "$onMyLocationClick");
        Function0 onConfirmOptionalLocationServiceOffDialog = this.onConfirmOptionalLocationServiceOffDialog;
        Intrinsics.checkNotNullParameter(onConfirmOptionalLocationServiceOffDialog, "$onConfirmOptionalLocationServiceOffDialog");
        Function0 onDismissOptionalLocationServiceOffDialog = this.onDismissOptionalLocationServiceOffDialog;
        Intrinsics.checkNotNullParameter(onDismissOptionalLocationServiceOffDialog, "$onDismissOptionalLocationServiceOffDialog");
        Function0 onSwitchAvailabilityClick = this.onSwitchAvailabilityClick;
        Intrinsics.checkNotNullParameter(onSwitchAvailabilityClick, "$onSwitchAvailabilityClick");
        Function0 onConfirmUnavailabilityConfirmationDialog = this.onConfirmUnavailabilityConfirmationDialog;
        Intrinsics.checkNotNullParameter(onConfirmUnavailabilityConfirmationDialog, "$onConfirmUnavailabilityConfirmationDialog");
        Function0 onNegativeUnavailabilityConfirmationDialog = this.onNegativeUnavailabilityConfirmationDialog;
        Intrinsics.checkNotNullParameter(onNegativeUnavailabilityConfirmationDialog, "$onNegativeUnavailabilityConfirmationDialog");
        Function0 onPollutionSwitchClicked = this.onPollutionSwitchClicked;
        Intrinsics.checkNotNullParameter(onPollutionSwitchClicked, "$onPollutionSwitchClicked");
        Function0 onTrafficSwitchClicked = this.onTrafficSwitchClicked;
        Intrinsics.checkNotNullParameter(onTrafficSwitchClicked, "$onTrafficSwitchClicked");
        Function0 onHideOptionModal = this.onHideOptionModal;
        Intrinsics.checkNotNullParameter(onHideOptionModal, "$onHideOptionModal");
        Function0 onEcoClick = this.onEcoClick;
        Intrinsics.checkNotNullParameter(onEcoClick, "$onEcoClick");
        Function0 onToastShown = this.onToastShown;
        Intrinsics.checkNotNullParameter(onToastShown, "$onToastShown");
        Function0 onSupportButtonClicked = this.onSupportButtonClicked;
        Intrinsics.checkNotNullParameter(onSupportButtonClicked, "$onSupportButtonClicked");
        Function0 onIncentiveButtonClicked = this.onIncentiveButtonClicked;
        Intrinsics.checkNotNullParameter(onIncentiveButtonClicked, "$onIncentiveButtonClicked");
        Function0 onConfirmUpdateDialogClick = this.onConfirmUpdateDialogClick;
        Intrinsics.checkNotNullParameter(onConfirmUpdateDialogClick, "$onConfirmUpdateDialogClick");
        Function0 onDismissUpdateDialogClick = this.onDismissUpdateDialogClick;
        Intrinsics.checkNotNullParameter(onDismissUpdateDialogClick, "$onDismissUpdateDialogClick");
        Function0 onPositiveBanningDialog = this.onPositiveBanningDialog;
        Intrinsics.checkNotNullParameter(onPositiveBanningDialog, "$onPositiveBanningDialog");
        Function0 onPositiveFakeLocationClick = this.onPositiveFakeLocationClick;
        Intrinsics.checkNotNullParameter(onPositiveFakeLocationClick, "$onPositiveFakeLocationClick");
        Function0 onDismissOfferDeprioritizeErrorDialog = this.onDismissOfferDeprioritizeErrorDialog;
        Intrinsics.checkNotNullParameter(onDismissOfferDeprioritizeErrorDialog, "$onDismissOfferDeprioritizeErrorDialog");
        Function0 onDismissDeprioritizeDialog = this.onDismissDeprioritizeDialog;
        Intrinsics.checkNotNullParameter(onDismissDeprioritizeDialog, "$onDismissDeprioritizeDialog");
        Function0 onDismissOfferBannErrorModal = this.onDismissOfferBannErrorModal;
        Intrinsics.checkNotNullParameter(onDismissOfferBannErrorModal, "$onDismissOfferBannErrorModal");
        Function0 onDismissBannDialog = this.onDismissBannDialog;
        Intrinsics.checkNotNullParameter(onDismissBannDialog, "$onDismissBannDialog");
        Function0 onDismissInformationDialog = this.onDismissInformationDialog;
        Intrinsics.checkNotNullParameter(onDismissInformationDialog, "$onDismissInformationDialog");
        Function0 onPositiveLocationServiceOffDialog = this.onPositiveLocationServiceOffDialog;
        Intrinsics.checkNotNullParameter(onPositiveLocationServiceOffDialog, "$onPositiveLocationServiceOffDialog");
        Function0 onConfirmBackgroundLocationPermissionDialog = this.onConfirmBackgroundLocationPermissionDialog;
        // The message here reads onConfirmRequestBackgroundLocationPermissionDialog rather than
        // the field name, so search for that text when matching a failure to this field.
        Intrinsics.checkNotNullParameter(onConfirmBackgroundLocationPermissionDialog, "$onConfirmRequestBackgroundLocationPermissionDialog");
        Function0 onNegativeBackgroundLocationPermissionDialog = this.onNegativeBackgroundLocationPermissionDialog;
        // Likewise, this message reads onNegativeRequestBackgroundLocationPermissionDialog rather
        // than the field name.
        Intrinsics.checkNotNullParameter(onNegativeBackgroundLocationPermissionDialog, "$onNegativeRequestBackgroundLocationPermissionDialog");
        Function0 onPositiveBatteryOptimizationDialog = this.onPositiveBatteryOptimizationDialog;
        Intrinsics.checkNotNullParameter(onPositiveBatteryOptimizationDialog, "$onPositiveBatteryOptimizationDialog");
        Function0 onNegativeBatteryOptimizationDialog = this.onNegativeBatteryOptimizationDialog;
        Intrinsics.checkNotNullParameter(onNegativeBatteryOptimizationDialog, "$onNegativeBatteryOptimizationDialog");
        Function0 onPrimarySoundDisable = this.onPrimarySoundDisable;
        Intrinsics.checkNotNullParameter(onPrimarySoundDisable, "$onPrimarySoundDisable");
        Function0 onSecondarySoundDisable = this.onSecondarySoundDisable;
        Intrinsics.checkNotNullParameter(onSecondarySoundDisable, "$onSecondarySoundDisable");
        Function0 onDismissChangeLog = this.onDismissChangeLog;
        Intrinsics.checkNotNullParameter(onDismissChangeLog, "$onDismissChangeLog");
        Function0 onPositiveChangeLog = this.onPositiveChangeLog;
        Intrinsics.checkNotNullParameter(onPositiveChangeLog, "$onPositiveChangeLog");
        Function0 onPrimaryTermsContentDialog = this.onPrimaryTermsContentDialog;
        Intrinsics.checkNotNullParameter(onPrimaryTermsContentDialog, "$onPrimaryTermsContentDialog");
        Function0 onSecondaryTermsContentDialog = this.onSecondaryTermsContentDialog;
        Intrinsics.checkNotNullParameter(onSecondaryTermsContentDialog, "$onSecondaryTermsContentDialog");
        Function0 onDismissTermsAndConditionContent = this.onDismissTermsAndConditionContent;
        Intrinsics.checkNotNullParameter(onDismissTermsAndConditionContent, "$onDismissTermsAndConditionContent");
        Function0 onSettingOptionClick = this.onSettingOptionClick;
        Intrinsics.checkNotNullParameter(onSettingOptionClick, "$onSettingOptionClick");
        Function0 getMapModule = this.getMapModule;
        Intrinsics.checkNotNullParameter(getMapModule, "$getMapModule");
        Function3 mapContainer = this.mapContainer;
        // From here the content lambdas are checked under on-prefixed names: mapContainer reports
        // as onMapContainer, inRideContainer as onInRideContainer, and so on through the two
        // desire-destination containers.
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
        // The last check; once it passes, every object argument is known to be non-null.
        Intrinsics.checkNotNullParameter(driverImageTooltipText, "$driverImageTooltipText");
        // The first mask is ORed with 1 before updateChangedFlags, while the other five are
        // converted as stored. For example, a changedFlags1 of 6 is converted as 7, and a
        // changedFlags2 of 6 is converted as 6. The composer comes before the masks, and every
        // argument must keep the constructor's order.
        DashboardScreens.DashboardScreen(uiState, setSnappMapView, setHeightOfDriverInfo, setFooterPanelHeight, onMessagesClick, onPerformanceReportClick, onFinancialClick, onRouteToTopUpClick, onMenuModalClick, closeMenu, onMenuItemClick, onMyLocationClick, onConfirmOptionalLocationServiceOffDialog, onDismissOptionalLocationServiceOffDialog, onSwitchAvailabilityClick, onConfirmUnavailabilityConfirmationDialog, onNegativeUnavailabilityConfirmationDialog, onPollutionSwitchClicked, onTrafficSwitchClicked, onHideOptionModal, onEcoClick, onToastShown, onSupportButtonClicked, onIncentiveButtonClicked, onConfirmUpdateDialogClick, onDismissUpdateDialogClick, onPositiveBanningDialog, onPositiveFakeLocationClick, onDismissOfferDeprioritizeErrorDialog, onDismissDeprioritizeDialog, onDismissOfferBannErrorModal, onDismissBannDialog, onDismissInformationDialog, onPositiveLocationServiceOffDialog, onConfirmBackgroundLocationPermissionDialog, onNegativeBackgroundLocationPermissionDialog, onPositiveBatteryOptimizationDialog, onNegativeBatteryOptimizationDialog, onPrimarySoundDisable, onSecondarySoundDisable, onDismissChangeLog, onPositiveChangeLog, onPrimaryTermsContentDialog, onSecondaryTermsContentDialog, onDismissTermsAndConditionContent, onSettingOptionClick, getMapModule, mapContainer, inRideContainer, banningContainer, desireDestinationMainContainer, desireDestinationButtonContainer, driverImageTooltipText, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1 | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags3), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags4), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags5), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags6));
        // Function2 must return an object, and Unit.INSTANCE is the single Kotlin Unit value, so
        // every invoke returns it.
        return Unit.INSTANCE;
    }
}
