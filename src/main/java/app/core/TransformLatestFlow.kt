/*
 * Maps each upstream value through transform. Before starting the next transform, it cancels the
 * one started for the previous value and waits for it to finish, so only the latest value's
 * transform keeps emitting. create rebuilds the same operator with new channel settings, keeping
 * transform and upstream.
 */
package app.core

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

internal class TransformLatestFlow<T, R>(
    private val transform: suspend FlowCollector<R>.(value: T) -> Unit,
    flow: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ContextualFlowOperator<T, R>(flow, context, capacity, onBufferOverflow) {
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<R> = TransformLatestFlow(transform, upstream, context, capacity, onBufferOverflow)

    override suspend fun collectInternal(collector: FlowCollector<R>) {
        // coroutineScope does not return until the last launched transform completes, so
        // collection ends only after it.
        coroutineScope {
            var previousFlow: Job? = null
            upstream.collect { value ->
                // Cancel the previous transform and wait for it before starting the next one
                previousFlow?.let {
                    it.cancel(ChildCancelledException())
                    // Joining means two transforms never emit to the collector at once; for
                    // example, values 1 then 2 cancel transform(1), wait for it, then run
                    // transform(2).
                    it.join()
                }
                previousFlow = launch(start = CoroutineStart.UNDISPATCHED) {
                    collector.transform(value)
                }
            }
        }
    }
}
