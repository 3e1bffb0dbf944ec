package app.core

import cab.snapp.eventmanager.Event

/** Keeps the event listeners and hands each event to them. */
interface EventStreamHost : EventStreamSource {
    fun notify(event: Event)
}
