/*
 * Holds the suspended state of emitAbort in the flow limit operators. When resumed, invokeSuspend
 * saves the result, sets the top bit of label and calls emitAbort again with this continuation,
 * returning whatever that call returns.
 */
package app.core;

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__LimitKt", f = "Limit.kt", i = 0, l = 73, m = "emitAbort$FlowKt__LimitKt", n = "$this$emitAbort", s = "L$0")
public final class EmitAbortContinuation<T> extends InterceptingContinuation {
    /**
     * Kept between suspensions together with result and label.
     */
    public FlowCollector flowCollector;
    public Object result;
    public int label;

    public EmitAbortContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object _access$emitAbort$FlowKt__LimitKt;
        this.result = object;
        label |= 0x80000000;
        _access$emitAbort$FlowKt__LimitKt = FlowKt__LimitKt._access$emitAbort$FlowKt__LimitKt(null, null, this);
        return _access$emitAbort$FlowKt__LimitKt;
    }

    // Not usable: always throws.
    public EmitAbortContinuation() {
        super(null);
        throw null;
    }
}
