/*
 * Declares a context-bearing callback that resumes with an untyped result.
 */
package app.core

import kotlin.coroutines.CoroutineContext

interface Continuation3<in T> {
    val context: CoroutineContext
    fun resumeWith(result: Any?)
}
