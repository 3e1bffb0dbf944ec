/*
 * Runs the interactor's ride-cancellation steps in order: a notification only when inactive, a
 * ride_cancelled event, a toast and sound, post-ride and in-ride detach, a state refresh showing
 * the cancel dialog, then a sent event.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class OnlineCancelRideCoroutine(private val interactor: OnlineInteractor) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!interactor.isActive) interactor.showCancelRideNotification()
        interactor.inRideRelatedEvents.emit(Pair(first = "ride_cancelled", second = null))
        interactor.handleStateShowRideCancelledToast()
        interactor.playCancelRideSound()
        interactor.router.detachPostRide()
        interactor.detachInRide()
        interactor.handleActiveRidesAndUpdateState(showCancelRideDialog = true)
        interactor.sendEvent(Event2(name = "cancel_ride_by_passenger"))
    }
}
