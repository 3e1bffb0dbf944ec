/*
 * Records ThreadContextElement instances together with their saved values, so that restore can
 * undo them later in reverse order.
 */
package app.core

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal class ThreadContextStack(
    @JvmField
    val context: CoroutineContext,
    n: Int
) {
    @JvmField
    var size = 0

    @JvmField
    val values = arrayOfNulls<Any>(n)

    @JvmField
    val contextElements = arrayOfNulls<ThreadContextElement<Any?>>(n)

    @Suppress("UNCHECKED_CAST")
    fun append(element: ThreadContextElement<*>, value: Any?) {
        val index = size
        values[index] = value
        size = index + 1
        contextElements[index] = element as ThreadContextElement<Any?>
    }

    /**
     * Walks all n slots, not only the first size slots, so exactly n appends must come first; an
     * empty slot fails the !! check.
     */
    fun restore(context: CoroutineContext) {
        contextElements.indices.reversed().forEach {
            contextElements[it]!!.restoreThreadContext(context, values[it])
        }
    }
}
