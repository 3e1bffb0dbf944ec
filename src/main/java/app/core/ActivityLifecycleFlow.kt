package app.core

import cab.snapp.arch2.android.ActivityLifeCycleEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * This class is a Flow wrapper that filters ActivityLifeCycleEvent upstream data, and emits only the ActivityLifeCycleEvent.STOPPED event.
 *
 * @param upstream The upstream Flow of [ActivityLifeCycleEvent]s.
 */
class ActivityLifecycleFlow(private val upstream: Flow<ActivityLifeCycleEvent>) : Flow<ActivityLifeCycleEvent> {

    /**
     * Collects the filtered [ActivityLifeCycleEvent] emitted from the upstream Flow
     * and passes them to the provided downstream [FlowCollector].
     *
     * @param collector The downstream FlowCollector that will receive the filtered [ActivityLifeCycleEvent]s.
     */
    override suspend fun collect(collector: FlowCollector<ActivityLifeCycleEvent>) {
        // Each collect call wraps the given collector in a new StoppedEventFilter, so no filter
        // state is shared between collectors.
        upstream.collect(StoppedEventFilter(collector))
    }
}
