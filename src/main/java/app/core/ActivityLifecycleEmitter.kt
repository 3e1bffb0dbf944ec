package app.core

import cab.snapp.arch2.android.ActivityLifeCycleEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives [ActivityLifeCycleEvent]s and, if there is a call in the current call state,
 * updates the notification over the current call state.
 */
class ActivityLifecycleEmitter(private val interactor: CallInteractor) : FlowCollector<ActivityLifeCycleEvent> {

    // Handles each received activity life cycle event
    override suspend fun emit(value: ActivityLifeCycleEvent) {
        // Throws if dakal does not yield a DakalLazyProvider.
        val dakalLazyProvider = interactor.dakal.get() as DakalLazyProvider
        // Events with no call in the current state leave the notification untouched.
        if (interactor.hasCall(dakalLazyProvider.currentState)) {
            interactor.updateNotificationOverCallState(dakalLazyProvider.currentState)
        }
    }
}
