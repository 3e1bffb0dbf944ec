/*
 * Forwards each activity downstream only while it is neither destroyed nor finishing, and silently
 * drops all others.
 */
package app.core

import android.app.Activity
import kotlinx.coroutines.flow.FlowCollector

class ActivityLifecycleFilter(
    private val downstream: FlowCollector<Activity>
) : FlowCollector<Activity> {
    override suspend fun emit(value: Activity) {
        if (!value.isDestroyed && !value.isFinishing) downstream.emit(value)
    }
}
