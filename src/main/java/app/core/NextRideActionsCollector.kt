/*
 * Clears the next ride when its cancel action arrives, running in the collecting coroutine; every
 * other next-ride action is ignored.
 */
package app.core

import cab.snapp.driver.ride.units.nextride.api.NextRideActions
import kotlinx.coroutines.flow.FlowCollector

class NextRideActionsCollector(private val interactor: OnlineInteractor) :
    FlowCollector<NextRideActions> {

    override suspend fun emit(value: NextRideActions) {
        with(interactor) {
            when (value) {
                NextRideActions.CANCEL -> clearNextRide()
                else -> Unit
            }
        }
    }
}
