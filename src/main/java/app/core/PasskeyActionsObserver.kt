/*
 * Collects the interactor's passkey actions and shows the desired destination button tooltip for
 * each DetachPasskeyToastState, ignoring every other state.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class PasskeyActionsObserver(
    private val interactor: DesiredDestinationButtonInteractor
) {
    suspend fun observePasskeyActions() {
        // Suspends for as long as the flow keeps emitting, so callers run it in its own coroutine.
        interactor.createPasskeyActions.collect(PasskeyActionCollector(interactor))
    }

    internal class PasskeyActionCollector(
        private val interactor: DesiredDestinationButtonInteractor
    ) : FlowCollector<DetachPasskeyState> {
        override suspend fun emit(value: DetachPasskeyState) {
            when (value) {
                is DetachPasskeyState.DetachPasskeyToastState -> interactor.showDesiredDestinationButtonTooltip()
                else -> {
                    // Do nothing
                }
            }
        }
    }
}
