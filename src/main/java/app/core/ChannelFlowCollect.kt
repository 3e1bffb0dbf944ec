package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow

/**
 * produceImpl is internal coroutines API, hence the opt-in.
 */
@OptIn(InternalCoroutinesApi::class)
class ChannelFlowCollect(private val flow: FlowCollector<Any?>, private val channelFlow: ChannelFlow<Any?>) {

    // Produces the channel flow's values in the given scope and emits them all into the collector
    suspend fun collectIn(coroutineScope: CoroutineScope) {
        val collector = channelFlow.produceImpl(coroutineScope)
        // emitAll drains the channel into the collector and cancels the channel when done or on
        // failure.
        flow.emitAll(collector)
    }
}
