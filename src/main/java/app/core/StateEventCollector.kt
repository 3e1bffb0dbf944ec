/*
 * Routes each DashboardStateEvent to one DashboardPresenter method through a when inside
 * with(presenter), and holds no state of its own. Because it is a suspend function type, an
 * instance can be handed to StateProducer.collectEvents, whose launched coroutine calls invoke
 * once for each event the view sends.
 */
package app.core

/** Hands each event of the dashboard screen to the interactor's handler of that event. */
class StateEventCollector(private val presenter: DashboardPresenter) : suspend (DashboardStateEvent) -> Unit {
    /**
     * This runs in the collecting coroutine. When collected through StateProducerImpl, collect
     * waits for each call to finish, so a handler that suspends holds back the events after it.
     */
    override suspend fun invoke(event: DashboardStateEvent) {
        with(presenter) {
            // Plain events match by equality. MenuItemClick and CenterCameraEvent match by type
            // with is, which smart-casts event so their fields reach the handler as arguments.
            when (event) {
                DashboardStateEvent.MessagesClick -> handleEventMessageClicks()
                // The performance report click goes to the driver-info click handler, not to a
                // handler named for the report.
                DashboardStateEvent.PerformanceReportClick -> handleEventOnDriverInfoClicked()
                // A financial click is handled as a credit click.
                DashboardStateEvent.FinancialClick -> handleEventCreditClicks()
                DashboardStateEvent.RouteToTopUpClick -> handleEventRouteToTopUpClick()
                // Opening and closing the menu go to state handlers rather than event handlers.
                DashboardStateEvent.MenuModalClick -> handleStateOnMenuButtonClick()
                DashboardStateEvent.CloseMenu -> handleStateOnCloseMenu()
                DashboardStateEvent.MyLocationClick -> handleEventOnMyLocationButtonClicked()
                // Confirming the optional location-service-off dialog calls
                // onConfirmOptionalLocationServiceOffDialog directly, while dismissing it goes to
                // a state handler.
                DashboardStateEvent.ConfirmOptionalLocationServiceOffDialog -> onConfirmOptionalLocationServiceOffDialog()
                DashboardStateEvent.DismissOptionalLocationServiceOffDialog -> handleStateOnDismissOptionalLocationServiceOffDialog()
                DashboardStateEvent.SwitchAvailabilityClick -> handleEventOnAvailabilitySwitchClicked()
                // Confirming going unavailable goes to an event handler, while the dialog's
                // negative button is handled as a dismiss of its state.
                DashboardStateEvent.ConfirmUnavailabilityConfirmationDialog -> handleEventOnConfirmUnavailabilityConfirmationDialog()
                DashboardStateEvent.NegativeUnavailabilityConfirmationDialog -> handleStateOnDismissUnavailabilityConfirmationDialog()
                DashboardStateEvent.PollutionSwitchClicked -> handleEventOnPollutionSwitchClicked()
                DashboardStateEvent.TrafficSwitchClicked -> handleEventOnTrafficSwitchClicked()
                DashboardStateEvent.HideOptionModal -> handleStateForHideOptionsModal()
                // The eco click is handled as an eco switch click.
                DashboardStateEvent.EcoClick -> handleEventOnEcoSwitchClicked()
                DashboardStateEvent.ToastShown -> handleStateShownToast()
                DashboardStateEvent.SupportButtonClicked -> handleEventOnSupportButtonClicked()
                DashboardStateEvent.IncentiveButtonClicked -> handleEventOnIncentiveButtonClicked()
                DashboardStateEvent.ConfirmUpdateDialogClick -> handleEventOnConfirmUpdateDialog()
                DashboardStateEvent.DismissUpdateDialogClick -> handleEventOnDismissUpdateDialog()
                DashboardStateEvent.PositiveBanningDialog -> handleEventOnPositiveBanningDialog()
                DashboardStateEvent.PositiveFakeLocationClick -> handleEventOnConfirmFakeLocationDialog()
                DashboardStateEvent.DismissOfferDeprioritizeErrorDialog -> handleEventOnDismissOfferDeprioritizeErrorDialog()
                DashboardStateEvent.DismissDeprioritizeDialog -> handleEventOnDismissDeprioritizeModal()
                DashboardStateEvent.DismissOfferBannErrorModal -> handleEventOnDismissOfferBannErrorModal()
                DashboardStateEvent.DismissBannDialog -> handleEventOnDismissBannDialog()
                DashboardStateEvent.DismissInformationDialog -> handleEventOnDismissInformationDialog()
                // The location-service-off dialog's positive button is handled as a confirm.
                DashboardStateEvent.PositiveLocationServiceOffDialog -> handleEventOnConfirmLocationServiceOffDialog()
                DashboardStateEvent.ConfirmBackgroundLocationPermissionDialog -> handleEventOnConfirmRequestBackgroundLocationPermissionDialog()
                DashboardStateEvent.NegativeBackgroundLocationPermissionDialog -> handleEventOnDismissRequestBackgroundLocationPermissionDialog()
                // The battery optimization dialog's positive and negative buttons map to its
                // primary and secondary handlers.
                DashboardStateEvent.PositiveBatteryOptimizationDialog -> handleEventPrimaryBatteryOptimizationDialog()
                DashboardStateEvent.NegativeBatteryOptimizationDialog -> handleEventSecondaryBatteryOptimizationDialog()
                DashboardStateEvent.PrimarySoundDisable -> handleEventOnConfirmSoundDisableDialog()
                DashboardStateEvent.SecondarySoundDisable -> handleEventOnSecondarySoundDisableDialog()
                DashboardStateEvent.DismissChangeLog -> handleEventOnDismissChangeLogsDialog()
                DashboardStateEvent.PositiveChangeLog -> handleEventOnPositiveChangeLogsDialog()
                DashboardStateEvent.PrimaryTermsContentDialog -> handleEventOnPrimaryTermsDialog()
                DashboardStateEvent.SecondaryTermsContentDialog -> handleEventOnSecondaryTermsDialog()
                DashboardStateEvent.DismissTermsAndConditionContent -> handleEventOnDismissTermsAndConditionContent()
                DashboardStateEvent.SettingOptionClick -> handleEventOnSettingOptionClick()
                DashboardStateEvent.ShowMapClick -> handleEventShowMapClicked()
                // Back presses go to the presenter's onBackPressed.
                DashboardStateEvent.BackPressed -> onBackPressed()
                // Map movement is handled as a state change, like the menu events.
                DashboardStateEvent.MapStartedMoving -> handleStateOnMapStartedMoving()
                is DashboardStateEvent.MenuItemClick -> handleEventMenuItemSelections(event.id)
                is DashboardStateEvent.CenterCameraEvent -> handleEventOnLocationRetrieved(event.location, event.shouldUpdateMap)
            }
        }
    }
}
