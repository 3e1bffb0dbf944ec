package app.core

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart

/**
 * A CoroutineScope that can also start coroutines under a string tag. The defaults for context and
 * start match those of the standard launch builder.
 */
interface TaggedCoroutineScope : CoroutineScope {

    override val coroutineContext: CoroutineContext

    /**
     * Starts a new coroutine job under the given tag.
     *
     * @param tag Tag for job.
     * @param context CoroutineContext to use for new job.
     * @param start Coroutine start option. The default value is [CoroutineStart.DEFAULT].
     * @param block The coroutine code.
     */
    fun launchByTag(
        tag: String,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    )
}
