/*
 * Holds the suspended state of DakalImpl's onSignal: the saved instance and Signal.Input in L$0
 * and L$1, the resume label and the last result.
 */
package app.core;

import cab.snapp.dakal.internal.webRTC.model.Signal;

@DebugMetadata(c = "cab.snapp.dakal.internal.DakalImpl", f = "DakalImpl.kt", i = {0, 0, 3, 3, 4, 4}, l = { 154, 159, 185, 209, 217}, m = "onSignal", n = {"this", "signal", "this", "signal", "this", "signal"}, s = {"L$0", "L$1", "L$0", "L$1", "L$0", "L$1"})
public final class OnSignalContinuation extends ContinuationImpl {
    public DakalImpl L$0;
    public Signal.Input L$1;
    public int label;
    public Object result;
    public final DakalImpl this$0;

    public OnSignalContinuation(DakalImpl dakalImpl, Continuation<? super OnSignalContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = dakalImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // After storing the result and setting label's top bit, onSignal is re-entered with this
        // object and a null signal; the signal itself is kept in L$1.
        this.label |= Integer.MIN_VALUE;
        return DakalImpl._access$onSignal(this.this$0, null, this);
    }
}
