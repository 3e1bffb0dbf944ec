/*
 * Turns a suspending block into an au through CoroutineSourceAdapter; the top-level form is
 * parented to GlobalScope, the extension to its receiver scope.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import app.core.au
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

public fun rxCompletable(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): au {
    // require throws IllegalArgumentException if the context already carries a Job.
    require(context[Job] == null) { "Completable context cannot contain job in it. Its lifecycle should be managed via Disposable handle. Had $context" }
    return au.create(CoroutineSourceAdapter(GlobalScope, context, block))
}

public fun CoroutineScope.rxCompletable(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): au {
    return au.create(CoroutineSourceAdapter(this, context, block))
}
