package cab.snapp.driver.ride.repositories

import cab.snapp.eventmanager.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow type for filtering ride-related events.
 *
 * @property upstream The upstream flow of events to be filtered.
 */
class EventFilterFlow(private val upstream: Flow<Event>) : Flow<Event> {
    /**
     * Collects filtered ride-related events.
     *
     * @param collector The collector to receive filtered events.
     */
    override suspend fun collect(collector: FlowCollector<Event>) {
        // Every collect wraps the collector in a new RideEventFilter; no state is shared between
        // collections.
        upstream.collect(RideEventFilter(collector))
    }
}
