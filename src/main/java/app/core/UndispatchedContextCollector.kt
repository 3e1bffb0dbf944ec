// threadContextElements and withContextUndispatched are internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements

/**
 * Delivers each value to the wrapped collector inside the given context without dispatching,
 * setting that context's thread-local elements around the call.
 */
class UndispatchedContextCollector<T>(collector: kotlinx.coroutines.flow.FlowCollector<T>, private val context: CoroutineContext) : kotlinx.coroutines.flow.FlowCollector<T> {
    /**
     * Computed once at construction and reused by every emit.
     */
    private val threadContextElements = threadContextElements(context)
    /**
     * Created once, so each emit passes the same block instead of allocating a new lambda.
     */
    private val emitRef: suspend (T) -> Unit = {
        collector.emit(it)
    }

    override suspend fun emit(value: T) {
        return withContextUndispatched(context, value, threadContextElements, emitRef)
    }
}
