/*
 * Cancels the ride through the interactor's data provider, sends a cancel_ride_by_driver event,
 * then reports a successful cancel with a null argument.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

internal class CancelRideConfirmationContinuation(
    private val interactor: InRideInteractor
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        interactor.dataProvider.cancelRide()

        interactor.sendEvent(ClientEvent.Event("cancel_ride_by_driver"))

        interactor.successCancelRide(null)
    }
}
