/*
 * Casts each event to AckableEvent and forwards it downstream.
 */
package cab.snapp.driver.ride.repositories

import app.core.AckableEvent
import cab.snapp.eventmanager.Event
import kotlinx.coroutines.flow.FlowCollector

class DistinctSnappEventMapper(private val downstream: FlowCollector<AckableEvent>) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        // A non-AckableEvent throws ClassCastException here, so the upstream must already be
        // filtered.
        downstream.emit(value as AckableEvent)
    }
}
