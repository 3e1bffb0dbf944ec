/*
 * Wraps an upstream event flow so that each collector receives only the events
 * DistinctRideEventFilter lets through.
 */
package cab.snapp.driver.ride.repositories

import cab.snapp.eventmanager.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DistinctEventFilterFlow(private val upstream: Flow<Event>) : Flow<Event> {
    override suspend fun collect(collector: FlowCollector<Event>) {
        upstream.collect(DistinctRideEventFilter(collector))
    }
}
