package app.core

import cab.snapp.eventmanager.Event

/**
 * Keeps the event listeners in registration order, each at most once; a repeated registration or
 * the disposal of an unknown listener goes to [errorHandler].
 */
class EventStreamHostImpl(private val errorHandler: ErrorHandler?) : EventStreamHost {
    private val streams = LinkedHashSet<DataListener<Event>>()

    override fun registerEventStream(stream: DataListener<Event>) {
        if (!streams.add(stream)) errorHandler?.error(IllegalStateException("Stream is already registered"))
    }

    override fun disposeEventStream(stream: DataListener<Event>) {
        if (!streams.remove(stream)) errorHandler?.error(IllegalStateException("Stream is not registered before"))
    }

    override fun disposeAllEventStreams() {
        streams.clear()
    }

    override fun notify(event: Event) {
        for (stream in streams.toList()) stream.onData(event)
    }
}
