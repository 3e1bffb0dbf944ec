/*
 * Marks missed calls seen for the current passenger's ride through CallDataProvider.
 */
package app.core

suspend fun CallInteractor.seenMissedCalls() {
    (dataProvider as CallDataProvider).seenMissedCalls((dataProvider as CallDataProvider).passenger.rideId)
}
