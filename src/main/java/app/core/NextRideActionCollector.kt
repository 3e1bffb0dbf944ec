/*
 * Routes each CALL action from the next-ride stream into a passenger call tagged with the
 * next-ride source.
 */
package app.core

import cab.snapp.driver.ride.models.entities.RideSource
import app.core.InRideInteractor
import cab.snapp.driver.ride.units.nextride.api.NextRideActions

class NextRideActionCollector(private val interactor: InRideInteractor) {
    suspend fun collectNextRideAction() {
        // Suspends while the flow keeps emitting, so cancelling the caller's coroutine stops it.
        interactor.nextRideActions.collect { action ->
            if (action == NextRideActions.CALL) {
                interactor.callPassenger(RideSource.NEXT_RIDE)
            }
        }
    }
}
