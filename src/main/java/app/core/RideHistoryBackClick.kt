/*
 * Suspending use case that emits NAVIGATE_BACK into the interactor's ride-history action flow.
 */
package app.core

import cab.snapp.driver.models.actions.MenuUnitsActions

internal class RideHistoryBackClick(
    private val interactor: SupportRideHistoryInteractor,
) {
    suspend operator fun invoke() {
        interactor.rideHistoryActions.emit(MenuUnitsActions.NAVIGATE_BACK)
    }
}
