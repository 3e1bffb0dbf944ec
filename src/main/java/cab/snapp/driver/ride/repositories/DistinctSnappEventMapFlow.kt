/*
 * Re-types an event flow as AckableEvents by sending each upstream value through
 * DistinctSnappEventMapper before it reaches the collector.
 */
package cab.snapp.driver.ride.repositories

import app.core.AckableEvent
import cab.snapp.eventmanager.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DistinctSnappEventMapFlow(private val upstream: Flow<Event>) : Flow<AckableEvent> {
    override suspend fun collect(collector: FlowCollector<AckableEvent>) {
        upstream.collect(DistinctSnappEventMapper(collector))
    }
}
