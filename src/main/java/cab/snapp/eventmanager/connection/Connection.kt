package cab.snapp.eventmanager.connection

import app.core.ActionStreamSource
import app.core.EventStreamSource

/**
 * A channel the event manager receives events through (MQTT, polling). Its events and its state
 * changes go to the streams registered on it.
 */
interface Connection : EventStreamSource, ActionStreamSource {
    val key: String

    val state: State

    fun register()

    fun start(stickyType: StickyType = StickyType.RESPECT_STICKY)

    fun stop(stickyType: StickyType = StickyType.RESPECT_STICKY)

    fun destroy()

    fun isLock(lockType: LockType): Boolean

    enum class State { Allocated, Starting, Started, Stopping, Stopped, Destroying, Destroyed }

    /** What a sticky start or stop forbids until another call clears it. */
    enum class LockType { START, STOP }

    /** SET locks the opposite call, REMOVE clears the lock, RESPECT_STICKY obeys it. */
    enum class StickyType { RESPECT_STICKY, SET, REMOVE }
}
