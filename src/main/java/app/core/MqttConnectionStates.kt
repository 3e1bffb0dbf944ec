package app.core

import cab.snapp.eventmanager.connection.Connection
import cab.snapp.eventmanager.connection.ConnectionStateEvent
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Each state the connection goes through from now on, for as long as it is collected. */
fun MqttConnection.connectionStates(): Flow<Connection.State> = callbackFlow {
    val listener = object : DataListener<EventManagerAction> {
        override fun onData(data: EventManagerAction) {
            if (data is ConnectionStateEvent && data.connection === this@connectionStates) {
                trySend(data.newState)
            }
        }
    }
    registerActionStream(listener)
    awaitClose { disposeActionStream(listener) }
}
