/*
 * Wraps a flow collector, forwarding emitted values and running a subscription action. Suppressing
 * visibility errors lets the code use the library's internal SafeCollector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

internal class SubscribedFlowCollector<T>(
    private val collector: FlowCollector<T>,
    private val action: suspend (FlowCollector<T>) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) { collector.emit(value) }
    /**
     * The action runs first. If it throws, the finally still releases the safe collector, but
     * nested callbacks are skipped.
     */
    suspend fun onSubscription() {
        // The safe collector is bound to the caller's current coroutine context.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            action(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
        // Nested subscribed collectors get their own subscription callback too
        (collector as? SubscribedFlowCollector<*>)?.onSubscription()
    }
}
