/*
 * Launches a coroutine in the receiver scope that emits CANCEL to the next-ride interactor's
 * action flow.
 */
package app.core

import cab.snapp.driver.ride.units.nextride.api.NextRideActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.cancelActionCoroutine(interactor: NextRideInteractor) {
    launch {
        interactor.nextRideActions.emit(NextRideActions.CANCEL)
    }
}
