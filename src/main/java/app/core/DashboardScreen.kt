/*
 * Draws the driver dashboard purely from a DashboardUiState and never changes that state itself:
 * every tap, switch and dialog button is handed to a callback, and the caller decides what the
 * next state is. DashboardScreen stacks the map, optional header and footer, the child containers
 * and the toast inside one full-screen Box, then places the menu and options modals, the update
 * dialog and a run of DashboardDialog calls as siblings after that Box. The header and footer
 * report their measured pixel heights through setHeightOfDriverInfo and setFooterPanelHeight each
 * time they are laid out. Each dialog's visibility comes from a Boolean flag or from a nullable
 * data field being non-null. The toast picks one text by priority and calls onToastShown once it
 * has stayed up for TOAST_DURATION_MS.
 */
@file:JvmName("DashboardScreens")

package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import cab.snapp.driver.R
import cab.snapp.driver.views.menu.MenuItemId
import cab.snapp.mapmodule.views.SnappMapView
import kotlinx.coroutines.delay

/** How long a toast of the dashboard stays before it reports itself shown. */
private const val TOAST_DURATION_MS = 3000L

/**
 * The dashboard: the map under the driver's header (credit, messages, rate) and footer
 * (availability switch, support, incentive and offer options), the menu and options modals, the
 * dialogs the state asks for, and the containers the children are drawn into.
 */
@Composable
fun DashboardScreen(
    uiState: DashboardUiState,
    setSnappMapView: (SnappMapView) -> Unit,
    setHeightOfDriverInfo: (Int) -> Unit,
    setFooterPanelHeight: (Int) -> Unit,
    onMessagesClick: () -> Unit,
    onPerformanceReportClick: () -> Unit,
    onFinancialClick: () -> Unit,
    onRouteToTopUpClick: () -> Unit,
    onMenuModalClick: () -> Unit,
    closeMenu: () -> Unit,
    onMenuItemClick: (MenuItemId) -> Unit,
    onMyLocationClick: () -> Unit,
    onConfirmOptionalLocationServiceOffDialog: () -> Unit,
    onDismissOptionalLocationServiceOffDialog: () -> Unit,
    onSwitchAvailabilityClick: () -> Unit,
    onConfirmUnavailabilityConfirmationDialog: () -> Unit,
    onNegativeUnavailabilityConfirmationDialog: () -> Unit,
    onPollutionSwitchClicked: () -> Unit,
    onTrafficSwitchClicked: () -> Unit,
    onHideOptionModal: () -> Unit,
    onEcoClick: () -> Unit,
    onToastShown: () -> Unit,
    onSupportButtonClicked: () -> Unit,
    onIncentiveButtonClicked: () -> Unit,
    onConfirmUpdateDialogClick: () -> Unit,
    onDismissUpdateDialogClick: () -> Unit,
    onPositiveBanningDialog: () -> Unit,
    onPositiveFakeLocationClick: () -> Unit,
    onDismissOfferDeprioritizeErrorDialog: () -> Unit,
    onDismissDeprioritizeDialog: () -> Unit,
    onDismissOfferBannErrorModal: () -> Unit,
    onDismissBannDialog: () -> Unit,
    onDismissInformationDialog: () -> Unit,
    onPositiveLocationServiceOffDialog: () -> Unit,
    onConfirmRequestBackgroundLocationPermissionDialog: () -> Unit,
    onNegativeRequestBackgroundLocationPermissionDialog: () -> Unit,
    onPositiveBatteryOptimizationDialog: () -> Unit,
    onNegativeBatteryOptimizationDialog: () -> Unit,
    onPrimarySoundDisable: () -> Unit,
    onSecondarySoundDisable: () -> Unit,
    onDismissChangeLog: () -> Unit,
    onPositiveChangeLog: () -> Unit,
    onPrimaryTermsContentDialog: () -> Unit,
    onSecondaryTermsContentDialog: () -> Unit,
    onDismissTermsAndConditionContent: () -> Unit,
    onSettingOptionClick: () -> Unit,
    getMapModule: () -> MapModule,
    onMapContainer: @Composable (Modifier) -> Unit,
    onInRideContainer: @Composable () -> Unit,
    onBanningContainer: @Composable () -> Unit,
    onDesireDestinationMainContainer: @Composable () -> Unit,
    onDesireDestinationButtonContainer: @Composable () -> Unit,
    driverImageTooltipText: String,
) {
    // Each composable here fetches its own texts instead of having them passed down.
    val texts = getDashboardTexts()
    // Children of this Box are drawn in order, so each later one lies above the earlier ones: map
    // first, toast last.
    Box(Modifier.fillMaxSize()) {
        // The factory runs only when the view is first created; there is no update block, so later
        // state changes never reach the map through here. The map gets its id and its module from
        // getMapModule() before setSnappMapView receives it.
        AndroidView(
            factory = { context -> SnappMapView(context).apply { id = R.id.dashboardMap; initialize(getMapModule()) }.also(setSnappMapView) },
            modifier = Modifier.fillMaxSize(),
        )
        if (uiState.showCopyRightText) {
            Text(texts.snappMapCopyright, Modifier.align(Alignment.BottomStart).padding(4.dp), style = MaterialTheme.typography.caption)
        }
        // Full-screen mode hides the header, and while it is hidden no new height is reported.
        if (uiState.showDriverInfo && !uiState.isDashboardFullScreen) {
            // creditExpanded is the inverse of showThresholdLoading, so the credit section
            // collapses while the threshold loads.
            DashboardHeaderComponent(
                modifier = Modifier.align(Alignment.TopCenter).onGloballyPositioned { setHeightOfDriverInfo(it.size.height) },
                driverInfoData = uiState.driverInfoData,
                driverImageEnabled = uiState.showRatingAnimation,
                creditEnabled = uiState.isExpandableActive,
                creditExpanded = !uiState.showThresholdLoading,
                creditThreshold = uiState.banningThresholdValue,
                onMenuModalButton = onMenuModalClick,
                onMessagesButtonClick = onMessagesClick,
                onPerformanceReportClick = onPerformanceReportClick,
                onFinancialClick = onFinancialClick,
                onRouteToTopUpClick = onRouteToTopUpClick,
                showDriverImageTooltip = uiState.shouldShowDriverImageTooltip,
                driverImageTooltipText = driverImageTooltipText,
            )
        }
        // Hidden in full-screen mode under the same rule as the header.
        if (uiState.showFooterGroup && !uiState.isDashboardFullScreen) {
            DashboardFooter(
                uiState = uiState,
                modifier = Modifier.align(Alignment.BottomCenter).onGloballyPositioned { setFooterPanelHeight(it.size.height) },
                onSwitchAvailabilityClick = onSwitchAvailabilityClick,
                onSupportButtonClicked = onSupportButtonClicked,
                onIncentiveButtonClicked = onIncentiveButtonClicked,
                onSettingOptionClick = onSettingOptionClick,
                onMyLocationClick = onMyLocationClick,
                desireDestinationButtonContainer = onDesireDestinationButtonContainer,
            )
        }
        // Only the map container receives a modifier, one that fills the screen; the other
        // containers size themselves.
        onMapContainer(Modifier.fillMaxSize())
        // These containers are composed after the header and footer, so their content is drawn
        // above both.
        onDesireDestinationMainContainer()
        onInRideContainer()
        onBanningContainer()
        // Last in the Box, so the toast stays above every container, centred at the top.
        DashboardToast(uiState, onToastShown, Modifier.align(Alignment.TopCenter))
    }
    // The modals and dialogs below are siblings of the Box, not children laid out inside it.
    DashboardMenuModal(uiState, closeMenu, onMenuItemClick)
    DashboardOptionModal(uiState, onHideOptionModal, onPollutionSwitchClicked, onTrafficSwitchClicked, onEcoClick)
    // Back press and the dismiss button both go to onDismissUpdateDialogClick.
    UpdateDialog(
        isDialogVisible = uiState.showUpdateDialog,
        onBackPressed = onDismissUpdateDialogClick,
        updateEntity = uiState.updateEntity,
        onConfirmDialog = onConfirmUpdateDialogClick,
        onDismissDialog = onDismissUpdateDialogClick,
    )
    // Arguments run visible, title, description, confirm text, confirm callback, then dismiss text
    // and dismiss callback; this one has two buttons.
    DashboardDialog(uiState.showUnavailabilityConfirmationDialog, texts.dashboardUnavailabilityConfirmationTitle,
        texts.dashboardUnavailabilityConfirmationDesc, texts.dashboardUnavailabilityConfirmationPositiveAction,
        onConfirmUnavailabilityConfirmationDialog, texts.dashboardUnavailabilityConfirmationNegativeAction,
        onNegativeUnavailabilityConfirmationDialog)
    // No dismiss text, so one button; onDismiss defaults to onConfirm, so dismissing this dialog
    // also runs the positive callback.
    DashboardDialog(uiState.showLocationServiceOffDialog, texts.locationServiceOffAlertTitle, texts.locationServiceOffAlertContent,
        texts.locationServiceOffAlertAction, onPositiveLocationServiceOffDialog)
    // The same texts as the dialog above, but with a close button whose callback differs from
    // confirm.
    DashboardDialog(uiState.showOptionalLocationServiceOffDialog, texts.locationServiceOffAlertTitle, texts.locationServiceOffAlertContent,
        texts.locationServiceOffAlertAction, onConfirmOptionalLocationServiceOffDialog, texts.dashboardClose,
        onDismissOptionalLocationServiceOffDialog)
    DashboardDialog(uiState.showRequestBackgroundLocationPermissionDialog, texts.noBackgroundLocationAlertTitle,
        texts.noBackgroundLocationAlertContent, texts.dashboardGrant, onConfirmRequestBackgroundLocationPermissionDialog,
        texts.dashboardClose, onNegativeRequestBackgroundLocationPermissionDialog)
    DashboardDialog(uiState.showBatteryOptimizationDialog, texts.dashboardBatteryOptimization,
        texts.dashboardBattreyOptimizationDescription, texts.dashboardDisable, onPositiveBatteryOptimizationDialog,
        texts.dashboardDiscard, onNegativeBatteryOptimizationDialog)
    DashboardDialog(uiState.showSoundDisableDialog, texts.deviceIsMuted, texts.deviceIsMutedDesc, texts.settings,
        onPrimarySoundDisable, texts.dashboardClose, onSecondarySoundDisable)
    // Shown while the change-log text is non-null; the named onDismiss keeps a single button while
    // routing dismissal to its own callback instead of confirm.
    DashboardDialog(uiState.dataMessageChangeLogDialog != null, texts.dialogChangelogsTitle, uiState.dataMessageChangeLogDialog,
        texts.dialogChangelogsButtonText, onPositiveChangeLog, onDismiss = onDismissChangeLog)
    // As with the change log: one button, with dismissal sent to the secondary callback.
    DashboardDialog(uiState.dataTermsContentDialog != null, texts.termsChangedAlertTitle, uiState.dataTermsContentDialog,
        texts.termsChangedAlertPrimaryAction, onPrimaryTermsContentDialog, onDismiss = onSecondaryTermsContentDialog)
    DashboardDialog(uiState.dataTermsAndConditionContentDialog != null, texts.termsAndConditionsContentTitle,
        uiState.dataTermsAndConditionContentDialog, texts.close, onDismissTermsAndConditionContent)
    // The only dialog that passes isCancelable as false.
    DashboardDialog(uiState.showFakeLocationDialog, texts.fakeLocationAlertTitle, texts.fakeLocationAlertContent,
        texts.fakeLocationAlertAction, onPositiveFakeLocationClick, cancelable = false)
    // A null banningReason falls back to the default description.
    DashboardDialog(uiState.showBanningDialog, texts.banningDialogTitle, uiState.banningReason ?: texts.banningDialogDefaultDesc,
        texts.banningDialogAction, onPositiveBanningDialog)
    // For example, 3 rejected and 2 remaining offers give the reject label plus " 3", a newline,
    // then the remaining label plus " 2".
    DashboardDialog(uiState.dataDeprioritizeDialog != null, texts.modalDeprioritizeTitle,
        uiState.dataDeprioritizeDialog?.let { "${texts.modalNumberOfferReject} ${it.rejectedOffers}\n${texts.modalNumberOfferRemained} ${it.remainedOffers}" },
        texts.modalActionButton, onDismissDeprioritizeDialog)
    // Shows only the rejected count, built like the deprioritize text.
    DashboardDialog(uiState.dataBannModal != null, texts.modalBannTitle,
        uiState.dataBannModal?.let { "${texts.modalNumberOfferReject} ${it.rejectedOffers}" }, texts.modalActionButton, onDismissBannDialog)
    DashboardDialog(uiState.showOfferDeprioritizeErrorDialog, texts.modalDeprioritizeErrorTitle, texts.modalDeprioritizeErrorDescription,
        texts.modalActionButton, onDismissOfferDeprioritizeErrorDialog)
    DashboardDialog(uiState.showOfferBannErrorModal, texts.modalBannErrorTitle, texts.modalBannErrorDescription,
        texts.modalActionButton, onDismissOfferBannErrorModal)
    // With no acceptanceConfig the description stands alone; a null penaltyThreshold or
    // numberOfOffers prints as 0, so 2 and null give "…\n2 / 0".
    DashboardDialog(uiState.showInformationDialog, texts.modalInformationTitle,
        uiState.acceptanceConfig?.let { "${texts.modalInformationDescription}\n${it.penaltyThreshold ?: 0} / ${it.numberOfOffers ?: 0}" }
            ?: texts.modalInformationDescription,
        texts.modalActionButton, onDismissInformationDialog)
}

/** The availability switch with its offline tooltip, and the support, incentive and options buttons. */
@Composable
private fun DashboardFooter(
    uiState: DashboardUiState,
    modifier: Modifier,
    onSwitchAvailabilityClick: () -> Unit,
    onSupportButtonClicked: () -> Unit,
    onIncentiveButtonClicked: () -> Unit,
    onSettingOptionClick: () -> Unit,
    onMyLocationClick: () -> Unit,
    desireDestinationButtonContainer: @Composable () -> Unit,
) {
    val texts = getDashboardTexts()
    // Children are stacked with 8 dp between them inside a 16 dp margin.
    Column(modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The my-location button sits in the footer column, so it moves with the footer.
        ExtendedFloatingActionButton({ Text(texts.currentLocation) }, onMyLocationClick, Modifier.height(48.dp), icon = {
            Icon(painterResource(R.drawable.ic_my_location_24), texts.currentLocation, tint = MaterialTheme.colors.primary)
        }, backgroundColor = MaterialTheme.colors.background, contentColor = MaterialTheme.colors.primary)
        // The destination button slot goes between the location button and the offline tooltip.
        desireDestinationButtonContainer()
        if (uiState.showToolTipGroup) Text(texts.availabilityOfflineTooltip, style = MaterialTheme.typography.caption)
        // The switch and buttons share one card drawn with the medium shape.
        Column(Modifier.fillMaxWidth().background(MaterialTheme.colors.background, MaterialTheme.shapes.medium).padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // The factory runs once, attaching the click listener; update runs on first
                // composition and again when isAvailable or availabilitySwitchLoading changes,
                // setting the checked state and starting or stopping the loading animation.
                AndroidView(
                    factory = { context -> AvailabilitySwitch(context).apply { setOnSwitchClickListener { onSwitchAvailabilityClick() } } },
                    update = { switch ->
                        switch.setSwitchChecked(uiState.isAvailable)
                        if (uiState.availabilitySwitchLoading) switch.startLoadingSwitch() else switch.stopLoadingSwitch()
                    },
                )
                // The label reads the same isAvailable as the switch, so the two agree.
                Text(if (uiState.isAvailable) texts.availabilitySwitchOn else texts.availabilitySwitchOff)
            }
            // The buttons take a row of their own, so the switch's word keeps its width on a narrow phone.
            Row {
                if (uiState.isEnableSupportButton) {
                    // The badge flag comes from the state's unread support tickets.
                    FooterButton(texts.support, uiState.showSupportTicketItemUnreadBadge, onSupportButtonClicked)
                }
                if (uiState.isEnableIncentiveButton) {
                    FooterButton(texts.dashboardDriversClubButtonText, uiState.showIncentiveUnreadBadge, onIncentiveButtonClicked)
                }
                // The options button never shows a badge.
                if (uiState.showRideOptionButtonAndModel) FooterButton(texts.offerOptionsButtonText, false, onSettingOptionClick)
            }
        }
    }
}

/** A text button of the footer, with a red dot while there is something unseen behind it. */
@Composable
private fun FooterButton(text: String, showBadge: Boolean, onClick: () -> Unit) {
    // Box stacks the badge over the text's top-end corner.
    Box {
        Text(text, Modifier.clickable(onClick = onClick).padding(8.dp), color = MaterialTheme.colors.primary)
        // The 8 dp dot is drawn after the text, so it covers it.
        if (showBadge) Box(Modifier.align(Alignment.TopEnd).size(8.dp).background(AppTheme.extraColors.red, CircleShape))
    }
}

/** The menu: the driver's pages and, when the config has them, the car-fix and insurance partners. */
@Composable
private fun DashboardMenuModal(uiState: DashboardUiState, closeMenu: () -> Unit, onMenuItemClick: (MenuItemId) -> Unit) {
    val texts = getDashboardTexts()
    // Only the hasCarFix and hasInsurance flags of this config are read here.
    val chips = uiState.menuConfigEntity
    // takeIf yields null when its flag is false and listOfNotNull drops it, so the order is fixed;
    // with car fix off and insurance on there are six items, insurance last.
    val items = listOfNotNull(
        MenuItemId.PROFILE to texts.menuProfile,
        MenuItemId.RIDE_HISTORY to texts.menuRideHistory,
        MenuItemId.FINANCIAL to texts.dashboardFinancialButtonText,
        MenuItemId.SETTINGS to texts.menuAppSettings,
        MenuItemId.ABOUT_US to texts.menuAboutUs,
        (MenuItemId.CAR_FIX to texts.menuCarFix).takeIf { chips.hasCarFix },
        (MenuItemId.CAR_INSURANCE to texts.menuCarInsurance).takeIf { chips.hasInsurance },
    )
    // A tap calls only onMenuItemClick; the menu closes only if the caller hides it or closeMenu
    // runs on dismiss.
    ModalDialog(isVisible = uiState.showMenuModal, title = texts.menuModalTitle, showCloseIcon = true, onDismissRequest = closeMenu) {
        // Each pair is split into the id sent back on click and the title shown.
        items.forEach { (id, title) ->
            Text(title, Modifier.fillMaxWidth().clickable { onMenuItemClick(id) }.padding(vertical = 12.dp))
        }
    }
}

/** The offer options: pollution control and traffic plan licences, and eco offers. */
@Composable
private fun DashboardOptionModal(
    uiState: DashboardUiState,
    onHideOptionModal: () -> Unit,
    onPollutionSwitchClicked: () -> Unit,
    onTrafficSwitchClicked: () -> Unit,
    onEcoClick: () -> Unit,
) {
    val texts = getDashboardTexts()
    val options = uiState.optionModalUIState
    // Dismissing the modal goes to onHideOptionModal.
    ModalDialog(isVisible = uiState.showOptionModal, title = texts.offerOptionsModalTitle, showCloseIcon = true, onDismissRequest = onHideOptionModal) {
        // The switch shows the state's value and ignores the value it would toggle to; it changes
        // only when the caller updates the state.
        OptionRow(texts.offerOptionsModalPollutionEntrance, options.isPollutionEnabled, onPollutionSwitchClicked)
        OptionRow(texts.offerOptionsModalTrafficEntrance, options.isTrafficEnabled, onTrafficSwitchClicked)
        // The eco row appears only when canChangeServiceType is true.
        if (options.canChangeServiceType) OptionRow(texts.offerOptionsModalEco, options.isEcoEnabled, onEcoClick)
    }
}

/**
 * A title taking the row's free width with a switch at its end, which shows checked and reports
 * any tap to onClick.
 */
@Composable
private fun OptionRow(title: String, checked: Boolean, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = { onClick() })
    }
}

/** One of the dashboard's dialogs, shown while [visible]; without [dismissText] it has one button. */
@Composable
private fun DashboardDialog(
    visible: Boolean,
    title: String,
    description: String?,
    confirmText: String,
    onConfirm: () -> Unit,
    dismissText: String? = null,
    onDismiss: () -> Unit = onConfirm,
    cancelable: Boolean = true,
) {
    // onDismiss serves both as the dismiss request and as the dismiss button's action.
    ModalDialog(
        isVisible = visible,
        title = title,
        description = description,
        isCancelable = cancelable,
        onDismissRequest = onDismiss,
        confirmButtonText = confirmText,
        onConfirm = onConfirm,
        dismissButtonText = dismissText,
        onDismiss = onDismiss,
    )
}

/** The error, information or success text of the moment, reported shown after a while. */
@Composable
private fun DashboardToast(uiState: DashboardUiState, onToastShown: () -> Unit, modifier: Modifier) {
    val error = uiState.errorText
    // Priority is error, then success, then info; if all three are null the function returns
    // before scheduling or drawing anything. With no error, success set and info set, the success
    // text is shown.
    val text = error ?: uiState.successTextToast ?: uiState.infoTextToast ?: return
    // Keyed by the text: a new text cancels the running delay and starts a fresh 3000 ms, while
    // the same text staying put does not restart it.
    LaunchedEffect(text) {
        delay(TOAST_DURATION_MS)
        // Runs only if the toast stays composed for the full delay; leaving earlier cancels the
        // effect and nothing is reported.
        onToastShown()
    }
    // The outer 16 dp padding acts as a margin outside the coloured background and the inner 12 dp
    // pads the text inside it; the background is red for an error and dark grey for the others.
    Text(
        text,
        modifier.padding(16.dp).background(if (error != null) AppTheme.extraColors.red else Color.DarkGray, MaterialTheme.shapes.medium)
            .padding(12.dp),
        color = Color.White,
    )
}
