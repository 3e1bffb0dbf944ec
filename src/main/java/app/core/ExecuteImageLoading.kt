/*
 * Lets a flow builder build an image-loading flow lazily and pass all of its results to its own
 * collector.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<ImageLoadResult>.executeImageLoading(block: suspend () -> Flow<ImageLoadResult>) {
    emitAll(block())
}
