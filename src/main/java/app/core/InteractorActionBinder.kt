package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Gives a state producer the presenter scope of [interactor]. [kind] tells the call sites apart
 * and changes nothing here.
 */
class InteractorActionBinder(private val interactor: BaseViewModel<*, *, *, *>, val kind: Int = 0) : () -> CoroutineScope {
    override fun invoke(): CoroutineScope = interactor.presenterScope
}
