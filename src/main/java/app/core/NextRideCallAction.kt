/*
 * Invoking an instance emits CALL into the interactor's nextRideActions flow and suspends until
 * the emit returns.
 */
package app.core

import cab.snapp.driver.ride.units.nextride.api.NextRideActions

class NextRideCallAction(private val interactor: NextRideInteractor) {
    suspend operator fun invoke() = interactor.nextRideActions.emit(NextRideActions.CALL)
}
