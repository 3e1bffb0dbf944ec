/*
 * Accepts the current in-ride offer through the interactor's data provider, then emits ACCEPTED on
 * its action stream.
 */
package app.core

import cab.snapp.driver.ride.units.inrideoffer.api.InRideOfferActions

class InRideOfferAcceptContinuation(
    private val interactor: InRideOfferInteractor
) {

    suspend operator fun invoke() {
        interactor.dataProvider.acceptInRideOfferRequest()
        interactor.inRideOfferActions.emit(InRideOfferActions.ACCEPTED)
    }

}
