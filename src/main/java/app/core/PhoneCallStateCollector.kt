/*
 * Ends the in-app call through endCall(false) when the phone reports OFF_HOOK, unless the audio
 * state is Idle; every other state, and null, is ignored.
 */
package app.core

import cab.snapp.dakal.util.audio.api.TelephonyCallState
import kotlinx.coroutines.flow.FlowCollector

class PhoneCallStateCollector(private val interactor: CallInteractor) :
    FlowCollector<TelephonyCallState?> {
    override suspend fun emit(value: TelephonyCallState?) {
        if (value == TelephonyCallState.OFF_HOOK) {
            if (interactor.dakal.get().currentState == AudioStateHolder.Idle) return
            interactor.endCall(false)
        }
    }
}
