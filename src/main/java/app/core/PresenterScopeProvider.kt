package app.core

import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Supplies the presenter scope of a weakly held interactor, or an already cancelled scope when the
 * interactor is gone or has no presenter scope. [kind] selects the interactor type.
 */
class PresenterScopeProvider(val weekInteractorRef: WeakReference<*>, val kind: Int) : () -> CoroutineScope {

    override fun invoke(): CoroutineScope {
        val presenterScope = when (kind) {
            // kind 0 means Primary, 1 means Secondary, and any other value means Tertiary. A
            // referent of another type makes the cast throw.
            0 -> (weekInteractorRef.get() as PrimaryScopedInteractor?)?.getPresenterScope()
            1 -> (weekInteractorRef.get() as SecondaryScopedInteractor?)?.getPresenterScope()
            else -> (weekInteractorRef.get() as TertiaryScopedInteractor?)?.getPresenterScope()
        }
        // The Job is cancelled up front, so any coroutine launched in this fallback scope never
        // runs its body.
        return presenterScope ?: CoroutineScope(Job().apply { cancel() })
    }
}
