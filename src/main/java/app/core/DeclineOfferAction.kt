/*
 * Declines an in-ride offer by emitting DECLINED on the interactor's offer-actions flow,
 * suspending while emit suspends.
 */
package app.core

import cab.snapp.driver.ride.units.inrideoffer.api.InRideOfferActions

internal class DeclineOfferAction(private val interactor: InRideOfferInteractor) {

    suspend operator fun invoke() {
        interactor.inRideOfferActions.emit(InRideOfferActions.DECLINED)
    }
}
