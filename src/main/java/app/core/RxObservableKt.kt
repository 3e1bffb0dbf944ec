/*
 * Builds RxJava Observables whose items come from a suspending producer block, which
 * CoroutineSourceAdapter adapts inside Observable.create. The top-level variant runs in
 * GlobalScope and the extension variant runs in its receiver scope. Both hand the context and the
 * block to createObservable.
 */
package app.core

import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

public fun <T : Any> rxObservable(
    context: CoroutineContext = EmptyCoroutineContext,
    @BuilderInference block: suspend ProducerScope<T>.() -> Unit
): Observable<T> {
    // A Job in context is rejected because the producer's lifetime is managed through the
    // Disposable instead.
    require(context[Job] == null) {
        "Observable context cannot contain job in it." +
                "Its lifecycle should be managed via Disposable handle. Had $context"
    }
    return createObservable(GlobalScope, context, block)
}

public fun <T : Any> CoroutineScope.rxObservable(
    context: CoroutineContext = EmptyCoroutineContext,
    @BuilderInference block: suspend ProducerScope<T>.() -> Unit
): Observable<T> = createObservable(this, context, block)

private fun <T : Any> createObservable(
    source: CoroutineScope,
    context: CoroutineContext,
    block: suspend ProducerScope<T>.() -> Unit
): Observable<T> = Observable.create(CoroutineSourceAdapter(
    source,
    context,
    block
))
