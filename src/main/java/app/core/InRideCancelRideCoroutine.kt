/*
 * Cancels the ride, sends the cancel event, then reports success; if cancelRide throws, neither
 * later step runs.
 */
package app.core

suspend fun cancelRideCoroutine(interactor: InRideInteractor, cancelReason: Int) {
    interactor.dataProvider.cancelRide()
    interactor.sendEvent(ClientEvent.Event("cancel_ride_by_driver"))
    interactor.successCancelRide(cancelReason)
}
