/*
 * Maps each ride-state emission to dashboard presenter calls: analytics events, attaching and
 * detaching children, and map and UI state changes. The when checks its branches in order, so the
 * first match wins; offline and online are tested before offering and the ride checks, and a state
 * that matches none does nothing. The in-ride and post-ride branches read the data provider, not
 * the emitted value.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class DriverStatusCollector(private val presenter: DashboardPresenter) : FlowCollector<RideStateEntity> {
    override suspend fun emit(value: RideStateEntity) {
        when {
            value.isOffline() -> {
                // Each of the first two branches sets the two availability attributes to opposite
                // values.
                presenter.sendEvent(ClientEvent.Event("is_unavailable"))
                presenter.sendEvent(ClientEvent.CustomUserAttributes("available", false))
                presenter.sendEvent(ClientEvent.CustomUserAttributes("not available", true))
                presenter.router.detachOnline()
                presenter.dataProvider.onOfflineDataHandling()
                presenter.syncChildRouting()
                presenter.handleStateForPreRide()
                // The destination flag is true only while the online counter has not reached
                // presenter.maxRetries.
                presenter.updateOnlineState(isOnline = false, hasDestination = !presenter.dataProvider.isOnlineCounterReachedToLimit(presenter.maxRetries))
                presenter.handleStateForUpdateMap()
                presenter.sendDesireDestinationActions(DesiredDestinationEvent.DriverAvailabilityChanged(DriverAvailabilityState.Offline))
            }

            value.isOnline() -> {
                presenter.sendEvent(ClientEvent.Event("is_available"))
                presenter.sendEvent(ClientEvent.CustomUserAttributes("available", true))
                presenter.sendEvent(ClientEvent.CustomUserAttributes("not available", false))
                // Without location the online child is not attached and the location-off handler
                // runs instead, but the remaining state updates still happen.
                if (presenter.isLocationEnabled()) {
                    presenter.attachOnline()
                } else {
                    presenter.handleLocationOff(null)
                }
                presenter.handleStateForPreRide()
                presenter.syncChildRouting()
                presenter.handleStateForUpdateMap()
                presenter.sendDesireDestinationActions(DesiredDestinationEvent.DriverAvailabilityChanged(DriverAvailabilityState.Online))
                presenter.updateDesiredDestinationMapMarkerAndZoom()
            }

            value.isOffering() -> {
                presenter.detachAllChildren()
                presenter.handleStateForOffer()
                presenter.handleStateForHideOptionsModal()
                presenter.handleStateForNotShouldUpdateLocation()
            }

            // Offering during a ride only hides the options modal and leaves children and location
            // updating as they are.
            value.isOfferingInRide() -> {
                presenter.handleStateForHideOptionsModal()
            }

            presenter.dataProvider.isDriverInRide -> {
                presenter.detachAllChildren()
                presenter.handleStateForInRide()
                presenter.handleStateForHideOptionsModal()
                presenter.handleStateForNotShouldUpdateLocation()
            }

            presenter.dataProvider.isDriverInPostRide -> {
                // The credit refresh runs in its own coroutine on presenterScope; runCatching
                // swallows any exception from it, and the detach steps below do not wait for it.
                presenter.presenterScope.launch {
                    runCatching {
                        presenter.dataProvider.refreshCredit()
                    }
                }
                presenter.detachAllChildren()
                presenter.handleStateForInRide()
                presenter.handleStateForHideOptionsModal()
                presenter.handleStateForNotShouldUpdateLocation()
            }
        }

    }
}
