package app.core

import cab.snapp.arch2.android.ActivityLifeCycleEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * This class is a FlowCollector that passes only the ActivityLifeCycleEvent.STOPPED event of the emitted ActivityLifeCycleEvents downstream.
 */
class StoppedEventFilter(private val downstream: FlowCollector<ActivityLifeCycleEvent>) : FlowCollector<ActivityLifeCycleEvent> {

    /**
     * This method is called when the upstream Flow emits a new value.
     * If the emitted value is equal to [ActivityLifeCycleEvent.STOPPED], it will be passed to the downstream collector.
     * Otherwise, it will be discarded.
     *
     * @param value The emitted [ActivityLifeCycleEvent].
     */
    override suspend fun emit(value: ActivityLifeCycleEvent) {
        // Other events are dropped at once. A STOPPED event suspends here until downstream handles
        // it, so a slow downstream delays the upstream.
        if (value == ActivityLifeCycleEvent.STOPPED) {
            downstream.emit(value)
        }
    }
}
