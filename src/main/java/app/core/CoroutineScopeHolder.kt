package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine scopes of an interactor: each is made on first use while the interactor is
 * attached and cancelled when it detaches.
 */
interface CoroutineScopeHolder {
    val interactorScope: CoroutineScope
    val presenterScope: CoroutineScope

    fun cancelScopes()
}
