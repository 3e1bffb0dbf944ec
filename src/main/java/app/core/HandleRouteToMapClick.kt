/*
 * Suspends while emitting an in-call map event with the value true through the interactor's call
 * bridge collector.
 */
package app.core

import cab.snapp.call.units.inCall.InCallInteractor

suspend fun InCallInteractor.handleRouteToMapClick() {
    callBridgeEventCollector.emit(CallEvent.OnInCallMap(true))
}
