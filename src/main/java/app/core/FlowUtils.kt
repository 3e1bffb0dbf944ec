/*
 * Helpers for collecting flows in a given coroutine context without dispatching. Collectors are
 * wrapped with the emit context, flows are adapted to ChannelFlow, and a suspend block is started
 * directly in the caller between updateThreadContext and restoreThreadContext.
 */
package app.core

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collectors of these two kinds are returned as they are; any other one is wrapped with the emit context.
internal fun <T> withUndispatchedContextCollector(
    collector: FlowCollector<T>,
    emitContext: CoroutineContext
): FlowCollector<T> = when (collector) {
    is HI1<*>, is c51 -> collector
    else -> UndispatchedContextCollector(collector, emitContext)
}

fun <S> asChannelFlow(q: Flow<S>): ChannelFlow<S> {
    // Returns the flow itself when it is already a ChannelFlow; otherwise co wraps it.
    return (q as? ChannelFlow<S>) ?: co(q)
}

suspend fun <T, V> withContextUndispatched(
    context: CoroutineContext,
    value: V,
    oldState: Any? = threadContextElements(context),
    block: suspend (V) -> T
): T = suspendCoroutineUninterceptedOrReturn { uCont ->
    updateThreadContext(context, oldState).let {
        try {
            block.startCoroutineUninterceptedOrReturn(value, bU1(uCont, context))
        } finally {
            restoreThreadContext(context, it)
        }
    }
}
