/*
 * Runs the slow collection path of a channel-backed flow. It joins the collecting scope with the
 * flow's own context, starts the flow's producer there, and forwards each received element to the
 * collector.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.plus

/** Lambda from PublisherAsFlow.collectSlowPath
 */
@OptIn(InternalCoroutinesApi::class)
class PublisherAsFlowCollector(
    private val flowCollector: FlowCollector<Any?>,
    private val publisherFlow: ChannelFlow<Any?>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // On matching keys the flow's context elements replace the scope's, since plus lets the
        // right side win.
        val ctx = scope + publisherFlow.context
        val channel = publisherFlow.produceImpl(ctx)
        // Suspends until the channel closes and cancels the channel if collection fails.
        flowCollector.emitAll(channel)
    }

}
