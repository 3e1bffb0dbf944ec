package app.core

import cab.snapp.eventmanager.connection.Connection

/**
 * Runs the connections the driver's events arrive through and hands their events and actions to
 * the registered streams.
 */
interface EventManager : EventStreamSource, ActionStreamSource {
    val started: Boolean

    fun addConnection(connection: Connection)

    fun removeConnection(connection: Connection)

    fun start()

    fun stop()

    fun destroy()
}
