package app.core

import cab.snapp.driver.ride.units.online.publics.OnlineActions
import javax.inject.Inject

class AvailabilityAfterRideAction @Inject constructor(
    private val interactor: OnlineInteractor
) {

    /**
     * Controls driver availability after ride finish. If driver was pending to be unavailable, we'll ban driver forcely
     */
    suspend operator fun invoke() {
        if (interactor.pendingBanning) {
            interactor.dataProvider.banningRepository.banLatest()
            interactor.onlineActions.emit(OnlineActions.WANTS_TO_BE_UNAVAILABLE_AFTER_RIDE_FINISH)
        } else {
            interactor.onlineActions.emit(OnlineActions.WANTS_TO_BE_AVAILABLE_AFTER_RIDE_FINISH)
        }
        // Cleared on both branches, so a pending ban applies to a single ride finish and later
        // finishes report available unless the flag is set again.
        interactor.pendingBanning = false
    }
}
