/*
 * Launches coroutines in the wrapped scope under a tag and keeps at most one live job per tag.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

class TaggedJobLauncher(
    private val realScope: CoroutineScope,
) : TaggedCoroutineScope {
    private val jobsByTag = mutableMapOf<String, Job>()

    override val coroutineContext: CoroutineContext
        get() = realScope.coroutineContext

    override fun launchByTag(
        tag: String,
        context: CoroutineContext,
        start: CoroutineStart,
        block: suspend CoroutineScope.() -> Unit,
    ) {
        // A finished job stays in the map until its tag is launched again. Cancelling an
        // already-finished job has no effect.
        jobsByTag[tag]?.cancel()
        jobsByTag[tag] = launch(context, start, block)
    }
}
