/*
 * Cancels the next ride through the data provider, sends a cancel event, then reports the reason
 * and emits the cancel action.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.cancelNextRideCoroutine(
    interactor: NextRideInteractor,
    cancelReason: Int,
) {
    interactor.dataProvider.cancelNextRide()
    interactor.sendEvent(ClientEvent.Event("cancel_ride_by_driver"))

    launch {
        // A reason of -1 skips the report, but the completion handler still emits the cancel
        // action.
        if (cancelReason != -1)
            interactor.sendCancelReason(cancelReason)
    }.invokeOnCompletion {
        cancelActionCoroutine(interactor)
    }

}
