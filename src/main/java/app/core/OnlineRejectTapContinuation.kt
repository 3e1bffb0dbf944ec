/*
 * Handles the reject tap during ride-state validation: while going to origin it logs and advances
 * state; otherwise it logs and sends a finish signal.
 */
package app.core

suspend fun OnlineInteractor.handleEventOnRideStateValidationSecondaryClick() {
    if (dataProvider.currentState.goingToOrigin) {
        sendEvent(ClientEvent.Event("Accepted_TapOnReject"))
        advanceState(false)
    } else {
        if (cashAdjustDialog != null) {
            sendEvent(ClientEvent.Event("Boarded_TapOnReject"))
            sendFinishSignal(cashAdjustDialog!!.collectedCash, true, false)
        } else {
            sendEvent(ClientEvent.Event("Boarded_TapOnReject"))
            // Without a cash dialog, the finish signal reports zero cash.
            sendFinishSignal(0.0, false, false)
        }
    }
}
