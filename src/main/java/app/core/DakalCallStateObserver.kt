/*
 * Collects the call state flow from dakal.get() and suspends while collecting, handing each
 * emitted state first to updateAudioState and then, by its type, to one InCallPresenter handler.
 * Finished, Idle and Unknown are only logged under the CALL_TAG tag. The other states each call a
 * handler, and three of those handlers also receive the state object.
 */
package app.core

import timber.log.Timber

internal suspend fun InCallPresenter.DakalCallStateObserver() {
    // Flow collection runs this block for one state at a time, so a state's handler finishes
    // before the next state is read.
    dakal.get().callState.collect { callState ->
        updateAudioState(callState)
        when (callState) {
            is AudioStateHolder.CancelledCallState -> {
                handleDakalConnectingState()
            }
            is AudioStateHolder.Calling -> {
                handleDakalCallingState()
            }
            is AudioStateHolder.Disconnected -> {
                handleDakalDisconnectState()
            }
            is AudioStateHolder.Finished -> {
                Timber.tag("CALL_TAG").d("DakalCallState: Finished")
            }
            is AudioStateHolder.Idle -> {
                Timber.tag("CALL_TAG").d("DakalCallState: Idle")
            }
            is AudioStateHolder.ActiveCallState -> {
                // ActiveCallState, MissedCallState and RejectedCallState are the only cases that
                // pass the state object on to their handler.
                handleDakalInCallState(callState)
            }
            is AudioStateHolder.MissedCallState -> {
                handleDakalRejectedState(callState)
            }
            is AudioStateHolder.CallActiveState -> {
                handleDakalRingingState()
            }
            is AudioStateHolder.TimeOutInCall -> {
                handleDakalTimeOutInCallState()
            }
            is AudioStateHolder.RejectedCallState -> {
                handleDakalTimeOutRingingState(callState)
            }
            is AudioStateHolder.Unknown -> {
                Timber.tag("CALL_TAG").d("DakalCallState: Unknown")
            }
        }
    }
}
