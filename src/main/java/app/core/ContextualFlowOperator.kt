/*
 * A base for ChannelFlow operators whose subclasses implement collectInternal, which reads
 * upstream and emits to a collector. On the channel path, collectTo wraps the producer scope in a
 * SendingCollector so that emissions are sent into the channel. collect skips the channel when the
 * capacity is -3 and the dispatcher stays the same.
 */
package app.core

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.flow.internal.withUndispatchedContextCollector
import kotlinx.coroutines.newCoroutineContext

abstract class ContextualFlowOperator<S, T>(
    private val upstream: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    abstract suspend fun collectInternal(collector: FlowCollector<T>)

    private suspend fun collectWithContextUndispatched(collector: FlowCollector<T>, newContext: CoroutineContext) {
        return withContextUndispatched(newContext, collector.withUndispatchedContextCollector(coroutineContext)) {
            collectInternal(it)
        }
    }

    override suspend fun collectTo(scope: ProducerScope<T>) = collectInternal(SendingCollector(scope))

    override suspend fun collect(collector: FlowCollector<T>) {
        // Channel-free collection is only possible for the optional channel capacity (-3)
        if (capacity != -3) return super.collect(collector)
        val currentContext = coroutineContext
        val newContext = currentContext.newCoroutineContext(context)
        // After merging, the context is unchanged, so the operator collects directly in the
        // caller's coroutine.
        if (newContext == currentContext) {
            return collectInternal(collector)
        }
        // Only non-dispatcher elements differ, so the operator runs under the new context without
        // dispatching, and emissions are switched back to the caller's context.
        if (newContext[ContinuationInterceptor] == currentContext[ContinuationInterceptor]) {
            return collectWithContextUndispatched(collector, newContext)
        }
        // A different dispatcher needs the channel to hand values across.
        return super.collect(collector)
    }

    override fun toString(): String = "$upstream -> ${super.toString()}"
}
