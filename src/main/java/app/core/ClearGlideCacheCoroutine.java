/*
 * Coroutine body that clears Glide's disk cache for the Cheetah instance's context. invoke builds
 * a fresh copy through create with the given continuation and runs invokeSuspend straight away.
 * The body has no suspension point, so it finishes in that single call and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "cab.snapp.cheetah_module.Cheetah$clearGlideCache$1",
        f = "Cheetah.kt",
        i = {},
        l = {},
        m = "invokeSuspend",
        n = {},
        s = {})
public final class ClearGlideCacheCoroutine extends ArityLambdaImpl implements Function2<CoroutineScope, Continuation3<? super Unit>, Object> {
    public final Cheetah cheetah;

    public ClearGlideCacheCoroutine(Cheetah cheetah, Continuation3<? super ClearGlideCacheCoroutine> continuation) {
        super(2, (Continuation3) continuation);
        this.cheetah = cheetah;
    }

    @Override
    public final Continuation3<Unit> create(Object value, Continuation3<?> completion) {
        return (Continuation3<Unit>) (Continuation3) new ClearGlideCacheCoroutine(this.cheetah, (Continuation3) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation3<? super Unit> continuation) {
        return ((ClearGlideCacheCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        // A failed result passed in is rethrown before any work is done.
        ResultKt.throwOnFailure(result);
        // Glide requires clearDiskCache to run off the main thread, so whatever launches this
        // coroutine must use a background dispatcher.
        com.bumptech.glide.Glide.get(this.cheetah.context).clearDiskCache();
        return Unit.INSTANCE;
    }


}
