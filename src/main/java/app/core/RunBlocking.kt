package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.newCoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Runs a new coroutine and **blocks** the current thread until its completion.
 *
 * When no [ContinuationInterceptor] is given in the [context], a thread-local event loop
 * processes the continuations in this blocked thread.
 */
@Throws(InterruptedException::class)
fun <T> runBlocking(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> T): T {
  val currentThread = Thread.currentThread()
  val contextInterceptor = context[ContinuationInterceptor]
  val eventLoop: EventLoop?
  val newContext: CoroutineContext
  if (contextInterceptor == null) {
    // create or use private event loop if no dispatcher is specified
    eventLoop = ThreadLocalEventLoop.eventLoop
    // Adding the thread-local event loop as the interceptor makes continuations run on this
    // blocked thread.
    newContext = GlobalScope.newCoroutineContext(context + eventLoop)
  } else {
    // See if context's interceptor is an event loop that we shall use
    // or take an existing thread-local event loop if present (but don't create one)
    eventLoop = (contextInterceptor as? EventLoop)?.let {
      // A context event loop is reused only if it reports it should be processed from context.
      // Otherwise an existing thread-local loop is used, and none is created.
      if (it.shouldBeProcessedFromContext()) it else null
    } ?: ThreadLocalEventLoop.currentOrNull()
    newContext = GlobalScope.newCoroutineContext(context)
  }
  val coroutine = BlockingCoroutine<T>(newContext, currentThread, eventLoop)
  // joinBlocking blocks until completion and returns the block's result.
  coroutine.start(CoroutineStart.DEFAULT, coroutine, block)
  return coroutine.joinBlocking()
}
