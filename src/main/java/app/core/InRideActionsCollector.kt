/*
 * Turns in-ride actions into interactor calls, each run in a coroutine launched on the
 * interactor's scope, so emit returns before the work finishes.
 */
package app.core

import cab.snapp.driver.ride.units.inride.api.InRideActions
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class InRideActionsCollector(private val interactor: OnlineInteractor) :
    FlowCollector<InRideActions> {

    override suspend fun emit(value: InRideActions) {
        with(interactor) {
            interactorScope.launch {
                when (value) {
                    InRideActions.ADVANCE_STATE -> {
                        advanceState(true)
                    }

                    InRideActions.CANCEL -> {
                        // Unlike the status-mapping and feedback paths, cancel here passes
                        // fromDataSync = false.
                        handleActiveRidesAndUpdateState(fromDataSync = false)
                    }
                    InRideActions.DETACH -> detachInRide()
                }
            }
        }
    }
}
