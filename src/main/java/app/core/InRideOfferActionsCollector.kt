package app.core

import cab.snapp.driver.ride.units.inrideoffer.api.InRideOfferActions
import kotlinx.coroutines.flow.FlowCollector

class InRideOfferActionsCollector(private val interactor: OnlineInteractor) :
    FlowCollector<InRideOfferActions> {

    override suspend fun emit(value: InRideOfferActions) {
        with(interactor) {
            when (value) {
                // The in-ride offer is detached before the next ride is handled as accepted.
                InRideOfferActions.ACCEPTED -> {
                    interactor.router.detachInRideOffer()
                    interactor.handleNextRideAccepted()
                }
                InRideOfferActions.DECLINED -> interactor.router.detachInRideOffer()
                // PENDING leaves the offer attached and only idles it.
                InRideOfferActions.PENDING -> {
                    interactor.dataProvider.idleInRideOffer()
                }
            }
        }
    }
}
