/*
 * Bundles socket state, network connectivity status and an optional peer connection state into one
 * value.
 */
package app.core

import cab.snapp.dakal.model.PeerState
import cab.snapp.dakal.model.SocketState
import cab.snapp.dakal.util.connectivity.ConnectivityObserver

data class ConnectivityState(
        val socketState: SocketState,
        val connectivity: ConnectivityObserver.Status,
        val peerConnectionState: PeerState?
)
