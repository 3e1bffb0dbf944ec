/*
 * Declares a scope whose launchByTag takes the same context, start and block arguments as launch
 * but returns no Job to the caller.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * a [CoroutineScope] that launches coroutines identified by a tag.
 */
interface TaggedCoroutineScope : CoroutineScope {
    override val coroutineContext: CoroutineContext
    /**
     * Defaults mirror CoroutineScope.launch: no extra context elements and CoroutineStart.DEFAULT
     * scheduling.
     */
    fun launchByTag(
        tag: String,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    )
}
