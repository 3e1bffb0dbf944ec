/*
 * Publishes the foreground activity as a shared flow that replays the latest value. Once
 * registered as lifecycle callbacks, it emits the activity on resume and null on pause. A new
 * collector therefore sees the current activity, or null between a pause and the next resume.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.flow.MutableSharedFlow

class ActivityTracker : Application.ActivityLifecycleCallbacks {

    val currentActivity = MutableSharedFlow<Activity?>(replay = 1)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        currentActivity.tryEmit(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // Clearing on pause means the flow never holds an activity that is no longer interactive.
        currentActivity.tryEmit(null)
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

}
