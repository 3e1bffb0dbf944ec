/*
 * Flow whose collection runs a stored suspend block, passing it the collector and the
 * continuation.
 */
package app.core;

import kotlin.Unit;

public final class SafeCollector2<T> extends AbstractFlow<T> {
    public final Function2<FlowCollector<? super T>, Continuation3<? super Unit>, Object> collectBlock;

    public SafeCollector2(Function2<? super FlowCollector<? super T>, ? super Continuation3<? super Unit>, ? extends Object> collectBlock) {
        this.collectBlock = (Function2<FlowCollector<? super T>, Continuation3<? super Unit>, Object>) collectBlock;
    }

    @Override
    public Object collectSafely(FlowCollector<? super T> $this$collectSafely, Continuation3<? super Unit> continuation3) {
        Object invoke = this.collectBlock.invoke($this$collectSafely, continuation3);
        // A suspension marker must be returned unchanged so the caller suspends too; any other
        // result becomes Unit, since collecting yields no value.
        return invoke == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? invoke : Unit.INSTANCE;
    }
}
