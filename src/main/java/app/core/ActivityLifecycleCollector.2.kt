package app.core

/**
 * Collects the interactor's activity life cycle events, keeping only the STOPPED ones,
 * and updates the notification over the current call state while a call is in progress.
 */
class ActivityLifecycleCollector(private val interactor: CallInteractor) {

    // Collects the STOPPED activity life cycle events until the flow completes
    suspend fun collect() {
        // With no event flow, this returns at once and nothing is collected.
        val events = interactor.activityLifeCycleEvent ?: return
        ActivityLifecycleFlow(events).collect(ActivityLifecycleEmitter(interactor))
    }
}
