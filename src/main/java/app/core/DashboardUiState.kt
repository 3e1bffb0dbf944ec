package app.core

import androidx.compose.runtime.Stable
import cab.snapp.driver.units.dashboard.entity.dehkhoda.DashboardTexts

/**
 * Represents the state of the dashboard for UI rendering.
 *
 * @param showRideOptionButtonAndModel State for showing ride option button and model.
 * @param showRatingAnimation State for showing rating animation.
 * @param menuConfigEntity Menu configuration entity.
 * @param showCopyRightText State for showing a copy right text.
 * @param showOptionalLocationServiceOffDialog State to show or hide the optional location service off dialog.
 * @param showOptionModal State to show or hide the option modal.
 * @param showMenuModal State to show or hide the menu modal.
 * @param showToolTipGroup State to show or hide the tooltip group.
 * @param showDriverInfo State to show or hide the driver info.
 * @param showFooterGroup State to show or hide the footer group.
 * @param isAvailable State indicating availability.
 * @param shouldShowDriverImageTooltip State indicating if the driver image tooltip should be shown.
 * @param driverInfoData Data about the driver.
 * @param isExpandableActive State indicating if expandable is active.
 * @param showThresholdLoading State indicating if threshold loading is visible.
 * @param banningThresholdValue Value of the banning threshold.
 * @param optionModalUIState State of the option modal.
 * @param errorText Error text toast to be displayed.
 * @param infoTextToast Informational text toast to be displayed.
 * @param successTextToast Success text toast to be displayed.
 * @param isEnableIncentiveButton State indicating if incentive button is enabled.
 * @param isEnableSupportButton State indicating if support button is enabled.
 * @param updateEntity State holding update entity.
 * @param showUpdateDialog State indicating if update dialog should be shown.
 * @param showBanningDialog State to show or hide the banning dialog.
 * @param banningReason Reason for banning.
 * @param showFakeLocationDialog State to show or hide the fake location dialog.
 * @param showOfferDeprioritizeErrorDialog State to show or hide the offer deprioritize error dialog.
 * @param dataDeprioritizeDialog State containing data for deprioritize dialog.
 * @param showOfferBannErrorModal State to show or hide the offer ban error modal.
 * @param dataBannModal State containing data for ban modal.
 * @param showInformationDialog When [showInformationDialog] true the information dialog will be shown.
 * @param showUnavailabilityConfirmationDialog State to show or hide the unavailability confirmation dialog.
 * @param showLocationServiceOffDialog State to show or hide the location service off dialog.
 * @param showRequestBackgroundLocationPermissionDialog State to show or hide the background location permission dialog.
 * @param showBatteryOptimizationDialog State to show or hide the battery optimization dialog.
 * @param showSoundDisableDialog State to show or hide the sound disable dialog.
 * @param acceptanceConfig Information of acceptance offer.
 * @param availabilitySwitchLoading State indicating if the availability switch is loading.
 * @param showSupportTicketItemUnreadBadge flag for showing and hiding unread support ticket
 * @param isDashboardFullScreen This state specifies whether the dashboard is full screen or not.
 * @param showIncentiveUnreadBadge flag for showing and hiding incentive unread badge
 * @param dataMessageChangeLogDialog description of changes for change log dialog
 * @param dataTermsContentDialog terms dialog data
 * @param dataTermsAndConditionContentDialog terms and condition dialog data
 * @param webViewLocale locale for the web view
 * @param texts dashboard texts
 *
 */
@Stable
public data class DashboardUiState(
    val showRideOptionButtonAndModel: Boolean = false,
    val showRatingAnimation: Boolean = false,
    val menuConfigEntity: ChipConfig = ChipConfig(),
    val showCopyRightText: Boolean = false,
    val showOptionalLocationServiceOffDialog: Boolean = false,
    val showOptionModal: Boolean = false,
    val showMenuModal: Boolean = false,
    val showToolTipGroup: Boolean = false,
    val showDriverInfo: Boolean = false,
    val showFooterGroup: Boolean = false,
    val isAvailable: Boolean = false,
    val shouldShowDriverImageTooltip: Boolean = true,
    val driverInfoData: DriverInfoData = DriverInfoData(),
    val isExpandableActive: Boolean = false,
    val showThresholdLoading: Boolean = false,
    val banningThresholdValue: Double = 0.0,
    val optionModalUIState: ButtonConfig = ButtonConfig(),
    val errorText: String? = null,
    val infoTextToast: String? = null,
    val successTextToast: String? = null,
    val isEnableIncentiveButton: Boolean = false,
    val isEnableSupportButton: Boolean = false,
    val updateEntity: UpdateEntity? = null,
    val showUpdateDialog: Boolean = false,
    val showBanningDialog: Boolean = false,
    val banningReason: String? = null,
    val showFakeLocationDialog: Boolean = false,
    val showOfferDeprioritizeErrorDialog: Boolean = false,
    val dataDeprioritizeDialog: DialogData2? = null,
    val showOfferBannErrorModal: Boolean = false,
    val dataBannModal: DialogData2? = null,
    val showInformationDialog: Boolean = false,
    val showUnavailabilityConfirmationDialog: Boolean = false,
    val showLocationServiceOffDialog: Boolean = false,
    val showRequestBackgroundLocationPermissionDialog: Boolean = false,
    val showBatteryOptimizationDialog: Boolean = false,
    val showSoundDisableDialog: Boolean = false,
    val acceptanceConfig: AcceptanceConfig? = null,
    val availabilitySwitchLoading: Boolean = false,
    val showSupportTicketItemUnreadBadge: Boolean = false,
    val isDashboardFullScreen: Boolean = false,
    val showIncentiveUnreadBadge: Boolean = false,
    val dataMessageChangeLogDialog: String? = null,
    val dataTermsContentDialog: String? = null,
    val dataTermsAndConditionContentDialog: String? = null,
    val webViewLocale: String = "",
    val texts: DashboardTexts = DashboardTexts(),
)
