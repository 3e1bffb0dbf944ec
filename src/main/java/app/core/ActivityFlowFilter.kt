/*
 * Wraps an activity flow so that each collector only receives activities that are neither
 * destroyed nor finishing.
 */
package app.core

import android.app.Activity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActivityFlowFilter(private val flow: Flow<Activity>) : Flow<Activity> {
    override suspend fun collect(collector: FlowCollector<Activity>) {
        flow.collect(ActivityLifecycleFilter(collector))
    }
}
