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
                // A declined or failed offer is dropped too, so returning to the app does not show it again.
                InRideOfferActions.DECLINED -> {
                    interactor.dataProvider.offerRepository.clearInRideOffer()
                    interactor.router.detachInRideOffer()
                }
                // PENDING leaves the offer attached and only idles it.
                InRideOfferActions.PENDING -> {
                    interactor.dataProvider.idleInRideOffer()
                }
                // ACCEPT is the driver's answer (acceptInRideOffer); CONFIRMED is not sent.
                InRideOfferActions.ACCEPT, InRideOfferActions.CONFIRMED -> Unit
            }
        }
    }
}
