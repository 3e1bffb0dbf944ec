/*
 * Forwards each rating action from the flow unchanged to handleRideRatingActions on the
 * interactor.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class RideRatingCollector(private val onlineInteractor: OnlineInteractor) :
  FlowCollector<RideRatingAction> {
  override suspend fun emit(value: RideRatingAction) {
    onlineInteractor.handleRideRatingActions(value)
  }
}
