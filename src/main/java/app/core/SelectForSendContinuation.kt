package app.core

import kotlinx.coroutines.rx2.RxObservableCoroutine
import kotlinx.coroutines.selects.SelectInstance

internal suspend fun RxObservableCoroutine<Any?>.selectForSend(select: SelectInstance<*>): Unit {
    // Suspends until the mutex is free; the lock stays held when the select succeeds.
    mutex.lock()
    // Release the lock again when the select clause was not chosen
    if (!select.trySelect(this, Unit)) {
        mutex.unlock()
    }
}
