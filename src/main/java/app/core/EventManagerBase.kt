/*
 * Keeps connections keyed and in insertion order, and fans their events and actions out through
 * the event and action stream hosts, which also serve stream registration by delegation.
 * Subclasses supply startConnection, which runs before each connection starts, and the
 * acknowledgement sent after each event. Misuse, such as a duplicate key, an unknown key, starting
 * twice or starting with no connections, is passed to the optional error handler. With no handler,
 * nothing is reported.
 */
package app.core

import cab.snapp.eventmanager.Event
import cab.snapp.eventmanager.connection.Connection
import cab.snapp.eventmanager.connection.Connection.StickyType
import cab.snapp.eventmanager.connection.ConnectionUtils.canStart

abstract class EventManagerBase(
    private val errorHandler: ErrorHandler? = null,
    val eventStreamHost: EventStreamHost = EventStreamHostImpl(errorHandler),
    val actionStreamHost: ActionStreamRegistry = ActionStreamRegistryImpl(errorHandler),
) : EventManager,
    EventStreamSource by (eventStreamHost),
    ActionStreamSource by (actionStreamHost) {
    private val connections = LinkedHashMap<String, Connection>()
    private var running: Boolean = false

    override val started: Boolean get() = running

    @Suppress("LongMethod", "NestedBlockDepth")
    @Throws(IllegalStateException::class)
    override fun addConnection(connection: Connection) {
        // A duplicate key leaves the stored connection in place. A connection added while running
        // is started at once only if canStart allows it. Otherwise this method leaves it
        // unstarted.
        if (!connections.containsKey(connection.key)) {
            connections[connection.key] = connection
            connection.registerActionStream(actionStreamListener)
            connection.register()
            connection.registerEventStream(eventStreamListener)
            if (running && canStart(connection)) {
                startConnection(connection)
                connection.start()
            }
        } else {
            errorHandler?.error(IllegalStateException("Connection with ${connection.key} key is already registered."))
        }
    }

    @Throws(IllegalStateException::class)
    override fun destroy() {
        // Removing through the iterator lets the map be emptied while it is walked, without a
        // ConcurrentModificationException.
        val all = connections.keys.iterator()
        while (all.hasNext()) {
            val connection = all.next()
            connections[connection]?.destroy()
            all.remove()
        }
        eventStreamHost.disposeAllEventStreams()
        actionStreamHost.disposeAllActionStreams()
    }

    private val eventStreamListener: DataListener<Event> =
        object : DataListener<Event> {
            override fun onData(data: Event) = this@EventManagerBase.onEvent(data)
        }

    private val actionStreamListener: DataListener<EventManagerAction> =
        object : DataListener<EventManagerAction> {
            override fun onData(data: EventManagerAction) = actionStreamHost.notify(data)
        }

    /**
     * The stream host's listeners get each event before the subclass acknowledges it.
     */
    fun onEvent(event: Event) {
        eventStreamHost.notify(event)
        sendEventReceivedAck(event)
    }

    @Throws(IllegalStateException::class)
    override fun removeConnection(connection: Connection) {
        if (connections.containsKey(connection.key)) {
            // The argument itself is stopped and destroyed, not the stored entry. The two are
            // matched only by key.
            connection.stop(StickyType.REMOVE)
            connection.stop()
            connection.destroy()
            connections.remove(connection.key)
        } else {
            errorHandler?.error(IllegalStateException("Connection with ${connection.key} key is not registered before"))
        }
    }

    @Throws(IllegalStateException::class)
    override fun start() {
        if (running) {
            errorHandler?.error(IllegalStateException("EventManager already is started!"))
            return
        }
        if (connections.isEmpty()) {
            errorHandler?.error(IllegalStateException("add connections before start!"))
            return
        }
        // Connections are walked in insertion order. Those rejected by canStart stay unstarted,
        // and running is still set to true.
        for (entry in connections) {
            if (canStart(entry.value)) {
                startConnection(entry.value)
                entry.value.start()
            }
        }
        running = true
    }

    @Throws(IllegalStateException::class)
    override fun stop() {
        // Only stop(StickyType.REMOVE) is called. Connections stay registered, so a later start()
        // iterates over them again.
        for (key in connections.keys) {
            connections[key]?.stop(StickyType.REMOVE)
        }
        running = false
    }

    /**
     * Called just before connection.start(), both from start() and when a connection is added
     * while running.
     */
    abstract fun startConnection(connection: Connection)

    abstract fun sendEventReceivedAck(event: Event)
}
