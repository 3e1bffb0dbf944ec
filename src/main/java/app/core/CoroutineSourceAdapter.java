/*
 * Adapts one coroutine block to four Rx-style subscribe callbacks: completable, single, maybe and
 * flowable. Each subscribe merges the scope's context with the extra context and wraps the emitter
 * in a matching coroutine type. It then registers cancellation on the emitter and starts the block
 * with that coroutine as its receiver. The scope, context and block are shared by every
 * subscription, so each subscription starts a new coroutine.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

// Runs the block as a coroutine bound to the given emitter; cancelling the emitter cancels the coroutine.
public final class CoroutineSourceAdapter implements CompletableSubscribeAction, SingleSubscribeAction, EmitterSource, FlowableSubscribeAction {

    public final CoroutineScope scope;
    public final CoroutineContext context;
    public final Function2 block;

    public CoroutineSourceAdapter(CoroutineScope scope, CoroutineContext context, Function2 block) {
        this.scope = scope;
        this.context = context;
        this.block = block;
    }

    @Override
    public void subscribe(CompletableEmitterHandle emitter) {
        // newCoroutineContext adds the given context to the scope's context, and elements of the
        // given context win over those of the scope.
        CoroutineContext mergedContext = CoroutineContextKt.newCoroutineContext(scope, context);
        CompletableCoroutine coroutine = new CompletableCoroutine(mergedContext, emitter);
        // The cancellable is registered before start, so a dispose that comes while or after the
        // block starts still reaches the coroutine.
        emitter.setCancellable(new CoroutineCancellable(coroutine));
        coroutine.start(CoroutineStart.DEFAULT, coroutine, block);
    }

    @Override
    public void subscribe(SingleEmitter2 emitter) {
        CoroutineContext mergedContext = CoroutineContextKt.newCoroutineContext(scope, context);
        SingleCoroutine coroutine = new SingleCoroutine(mergedContext, emitter);
        emitter.setCancellable(new CoroutineCancellable(coroutine));
        coroutine.start(CoroutineStart.DEFAULT, coroutine, block);
    }

    @Override
    public void subscribe(MaybeEmitterHandle emitter) {
        CoroutineContext mergedContext = CoroutineContextKt.newCoroutineContext(scope, context);
        MaybeCallbackSubscriber coroutine = new MaybeCallbackSubscriber(mergedContext, emitter);
        emitter.setCancellable(new CoroutineCancellable(coroutine));
        coroutine.start(CoroutineStart.DEFAULT, coroutine, block);
    }

    @Override
    public void subscribe(FlowableEmitterHandle emitter) {
        CoroutineContext mergedContext = CoroutineContextKt.newCoroutineContext(scope, context);
        FlowableCoroutine coroutine = new FlowableCoroutine(mergedContext, emitter);
        emitter.setCancellable(new CoroutineCancellable(coroutine));
        coroutine.start(CoroutineStart.DEFAULT, coroutine, block);
    }
}
