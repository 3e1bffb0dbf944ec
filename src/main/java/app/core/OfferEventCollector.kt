/*
 * Dispatches offer events by their integer action code to data provider calls or an online action,
 * in the collecting coroutine; a code outside 1000 to 1003 does nothing.
 */
package app.core

import cab.snapp.driver.ride.units.online.publics.OnlineActions
import kotlinx.coroutines.flow.FlowCollector

/** Collects offer events and updates the offer state accordingly. */
class OfferEventCollector(
    private val interactor: OnlineInteractor
) : FlowCollector<OfferEvent> {

    override suspend fun emit(value: OfferEvent) {
        with(interactor) {
            when (value.action) {
                1000 -> {
                    // rideId is null when the event has no offer; it is passed on as is.
                    dataProvider.idleOffer(rideId = value.offer?.rideId)
                }

                1001 -> {
                    dataProvider.setStateToOfferAccepted()
                }

                1002 -> {
                    dataProvider.removeOffer(rideId = value.offer?.rideId)
                }

                1003 -> {
                    onlineActions.emit(OnlineActions.WANTS_TO_BE_UNAVAILABLE_FROM_OFFER)
                }
            }
        }
    }
}
