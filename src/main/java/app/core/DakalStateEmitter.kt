/*
 * Receives each call-state value from the dakal flow and pushes it into the CallInteractor. Every
 * value first updates audio and notification state, and final states switch the proximity sensor
 * off. The value's type then picks one interactor handler, and some handlers also get the value
 * itself.
 */
package app.core

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

class DakalStateEmitter(private val interactor: CallInteractor) : FlowCollector<AudioStateHolder> {

    override suspend fun emit(value: AudioStateHolder) {
        interactor.updateAudioState(value)
        interactor.updateNotificationOverCallState(value)
        // This runs before the type dispatch, so the sensor is already off when a final state's
        // handler runs; CallRoleUtils decides which values count as final.
        if (CallRoleUtils.isFinalState(value))
            interactor.shouldActivateProximitySensor(false)

        when (value) {
            is idle -> {
                interactor.handelDakalIdleState()
            }

            // This branch matches by equality rather than by type, so only that exact value
            // reaches it.
            CancelledCallState -> {
                interactor.handelDakalConnectingState()
            }

            is CallActiveState -> {
                interactor.handleDakalRingingState()
            }

            is Calling -> {
                interactor.handleDakalCallingState()
            }

            is ActiveCallState -> {
                interactor.handleDakalInCallState(value)
            }

            is Finished -> {
                interactor.handleDakalFinishedState()
            }

            is MissedCallState -> {
                interactor.handleDakalRejectedState(value)
            }

            is Disconnected -> {
                interactor.handleDakalDisconnectState()
            }

            is TimeOutInCall -> {
                interactor.handleDakalTimeOutInCallState()
            }

            is RejectedCallState -> {
                interactor.handleDakalTimeOutRingingState(value)
            }

            is Unknown -> {
                // An unknown state makes no interactor call and only leaves a debug log.
                Log.d("CALL_TAG", "DakalCallState: Unknown")
            }
        }
    }
}
