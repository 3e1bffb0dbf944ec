package app.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector class to handle desire destination button actions.
 * This class implements FlowCollector to process DashboardAction events.
 *
 * @property interactor The DashboardInteractor instance that handles the actions
 */
class DesireDestinationCollector(
    private val interactor: DashboardInteractor
) : FlowCollector<DashboardAction> {

    /**
     * Processes the emitted DashboardAction events.
     * Handles different types of actions from the desire destination button:
     * - OpenDesiredDestination: Hides the header and footer views and attaches the desired destination main unit
     * - UpdateDesiredDestination: Updates the desired destination map marker and zoom with the given location
     *
     * @param value The DashboardAction to be processed
     */
    override suspend fun emit(value: DashboardAction) {
        // Each emit runs to completion before the flow delivers the next action.
        when (value) {
            DashboardAction.OpenDesiredDestination ->
                interactor.apply {
                    // Header and footer are hidden before the desired-destination unit is
                    // attached.
                    handleStateHideHeaderFooterViews()
                    router.attachDesiredDestinationMain()
                }

            is DashboardAction.UpdateDesiredDestination -> {
                // The location is passed through unchanged to update the marker and zoom.
                interactor.updateDesiredDestinationMapMarkerAndZoom(value.location)
            }
        }
    }
}
