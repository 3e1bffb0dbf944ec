/*
 * Coroutine builders in the style of kotlinx.coroutines. async and launch merge the given context
 * into the scope's context, build either a lazy or an already active coroutine, and start it with
 * the block. withContext picks one of three ways to start the block, depending on how the merged
 * context differs from the caller's.
 */
package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

public fun <T> CoroutineScope.async(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> T
): Deferred<T> {
    val newContext = newCoroutineContext(context)
    // A lazy start keeps the block inside the coroutine object so it can run later; otherwise the
    // coroutine is created active and start runs the block according to the start mode.
    val coroutine = if (start.isLazy)
        LazyDeferredCoroutine(newContext, block) else
        DeferredCoroutine<T>(newContext, active = true)
    coroutine.start(start, coroutine, block)
    return coroutine
}
public fun CoroutineScope.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    val newContext = newCoroutineContext(context)
    val coroutine = if (start.isLazy)
        LazyJobCoroutine(newContext, block) else
        JobCoroutine(newContext, active = true)
    coroutine.start(start, coroutine, block)
    return coroutine
}
/**
 * Lets a dispatcher be called like a function, as in dispatcher { ... }, which is just withContext
 * with that dispatcher.
 */
public suspend inline operator fun <T> CoroutineDispatcher.invoke(
    noinline block: suspend CoroutineScope.() -> T
): T = withContext(this, block)
public suspend fun <T> withContext(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T
): T = suspendCoroutineUninterceptedOrReturn sc@ { uCont ->
    val oldContext = uCont.context
    val newContext = oldContext.newCoroutineContext(context)
    // Throws at once if the job in the merged context is already cancelled, before any of the
    // block runs.
    newContext.ensureActive()
    // The context is unchanged, so the block runs right here with no dispatch and no
    // thread-context changes.
    if (newContext === oldContext) {
        val coroutine = UndispatchedCoroutine(newContext, uCont)
        return@sc coroutine.startUndispatchedOrReturn(coroutine, block)
    }
    // The interceptor is the same, so no thread switch is needed, but the thread-context elements
    // are set for the block and restored in the finally even if the block suspends or throws.
    if (newContext[ContinuationInterceptor] == oldContext[ContinuationInterceptor]) {
        val coroutine = ThreadContextCoroutine(newContext, uCont)
        val coroutineContext = coroutine.context
        val oldValue = updateThreadContext(coroutineContext, null)
        try {
            return@sc coroutine.startUndispatchedOrReturn(coroutine, block)
        } finally {
            restoreThreadContext(coroutineContext, oldValue)
        }
    }
    // The dispatcher differs, so the block is scheduled on the new one. getResult returns the
    // value if the block already finished, or else the suspension marker.
    val coroutine = DispatchedWithContext(newContext, uCont)
    block.startCoroutineCancellable(coroutine, coroutine)
    coroutine.getResult()
}
