/*
 * Lets the next-ride presenter publish a cancel request on its nextRideActions flow.
 */
package app.core

import cab.snapp.driver.ride.units.nextride.api.NextRideActions

/** emit cancel action */
private suspend fun NextRidePresenter.cancelNextRideCoroutine() {
    nextRideActions.emit(NextRideActions.CANCEL)
}
