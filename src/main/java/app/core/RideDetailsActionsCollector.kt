/*
 * Handles support ride-details actions. On NAVIGATION_BACK it detaches the ride details page
 * through the interactor's router and clears the interactor's pending-support flag.
 */
package app.core

import cab.snapp.driver.support.units.supportRideDetails.api.SupportRideDetailsActions

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for [SupportRideDetailsActions] in [SupportInteractor]
 *
 */
class SupportActionsCollector(private val interactorActions: SupportInteractor) :
    FlowCollector<SupportRideDetailsActions> {
    /**
     * Handle [SupportRideDetailsActions] code
     *
     * @param value [SupportRideDetailsActions]
     */
    override suspend fun emit(value: SupportRideDetailsActions) = when (value) {
        SupportRideDetailsActions.NAVIGATION_BACK -> {
            interactorActions.router.detachRideDetails()
            // The flag is cleared only after detachRideDetails returns. An exception from that
            // call leaves the flag set.
            interactorActions.hasPendingSupport = false
        }
    }
}
