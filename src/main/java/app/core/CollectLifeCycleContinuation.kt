/*
 * Feeds the interactor's activity lifecycle flow into livenessLifecycle, turning each
 * ActivityLifeCycleEvent into the matching androidx Lifecycle.Event.
 */
package app.core

import androidx.lifecycle.Lifecycle
import cab.snapp.arch2.android.ActivityLifeCycleEvent

/**
 * Returns only when the flow completes; if activityLifeCycleEvent is null, the safe call skips
 * collection and the function returns at once.
 */
suspend fun LivenessInteractor.collectLifeCycle() {
    activityLifeCycleEvent?.collect {
        when (it) {
            ActivityLifeCycleEvent.CREATED -> livenessLifecycle.setLifecycleEvent(Lifecycle.Event.ON_CREATE)
            ActivityLifeCycleEvent.STARTED -> livenessLifecycle.setLifecycleEvent(Lifecycle.Event.ON_START)
            ActivityLifeCycleEvent.RESUMED -> livenessLifecycle.setLifecycleEvent(Lifecycle.Event.ON_RESUME)
            ActivityLifeCycleEvent.PAUSED -> livenessLifecycle.setLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            ActivityLifeCycleEvent.STOPPED -> livenessLifecycle.setLifecycleEvent(Lifecycle.Event.ON_STOP)
            ActivityLifeCycleEvent.DESTROYED -> livenessLifecycle.setLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            // Null emissions are ignored, so livenessLifecycle keeps its current state.
            null -> Unit
        }
    }
}
