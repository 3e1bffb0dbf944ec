package app.core

import cab.snapp.eventmanager.Event

/** Where listeners of events are registered. */
interface EventStreamSource {
    fun registerEventStream(stream: DataListener<Event>)

    fun disposeEventStream(stream: DataListener<Event>)

    fun disposeAllEventStreams()
}
