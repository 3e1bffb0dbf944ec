package app.core

import cab.snapp.call.units.call.model.local.HeliographTopicEntity
import cab.snapp.dakal.model.SocketState
import kotlinx.coroutines.flow.Flow

/** The channel call signals travel on. */
interface SignallingAdapter {
    /** Signals from the call server. */
    val signals: Flow<CallSignal>

    /** Whether the channel is up. */
    val socketState: Flow<SocketState>

    /** The topics to hear on and to send to. */
    fun setTopics(topics: HeliographTopicEntity?)

    /** Starts hearing; safe to call again. */
    fun connect()

    /** Sends [signal]; false when the channel is down. */
    fun send(signal: CallSignal): Boolean

    fun release()
}
