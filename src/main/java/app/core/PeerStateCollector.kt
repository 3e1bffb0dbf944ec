/*
 * Handles each peer connectivity state from the call: a failed or disconnected peer connection
 * makes the presenter re-handle Dakal connectivity, and any other state is only logged under the
 * call tag without changing anything.
 */
package app.core

import cab.snapp.dakal.model.PeerState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class PeerStateCollector(private val inCallInteractor: InCallPresenter) : FlowCollector<ConnectivityState> {
    override suspend fun emit(value: ConnectivityState) {
        when (value.peerConnectionState) {
            PeerState.FAILED -> {
                inCallInteractor.handleDakalConnectivityState()
            }
            PeerState.DISCONNECTED -> {
                inCallInteractor.handleDakalConnectivityState()
            }
            else -> {
                Timber.Forest.tag("CALL_TAG").i("Other peer state:${value}")
            }
        }
    }
}
