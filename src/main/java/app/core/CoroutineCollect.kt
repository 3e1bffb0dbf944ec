package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

/**
 * Turns [flow] into an eagerly started state flow in [scope] and collects it with [collector].
 * State flow collection never completes, so this function does not return normally.
 */
suspend inline fun <T> doCollect(flow: Flow<T>, scope: CoroutineScope, initialValue: T, collector: FlowCollector<Any?>) {
    // Starts upstream in scope immediately, independent of this collector.
    val stateFlow = flow.stateIn(
        scope, SharingStarted.Eagerly, initialValue
    )
    // Collector sees the current value first; equal consecutive values are skipped.
    stateFlow.collect(collector)
}
