/*
 * Hands out two coroutine scopes, one for the interactor and one for the presenter. Each is made
 * on first read and kept until cancelScopes.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/** Scopes on the main thread, each with its own supervisor job. */
class DefaultCoroutineScopeHolder : CoroutineScopeHolder {
    private var interactor: CoroutineScope? = null
    private var presenter: CoroutineScope? = null

    override val interactorScope: CoroutineScope
        get() = interactor ?: newScope().also { interactor = it }

    override val presenterScope: CoroutineScope
        get() = presenter ?: newScope().also { presenter = it }

    /**
     * The fields are cleared after cancelling, so the next read makes a fresh, live scope instead
     * of returning a cancelled one.
     */
    override fun cancelScopes() {
        presenter?.cancel()
        interactor?.cancel()
        presenter = null
        interactor = null
    }

    private fun newScope() = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    companion object {
        fun newInstance(): CoroutineScopeHolder = DefaultCoroutineScopeHolder()
    }
}
