/*
 * Continuation state for the suspending finish routine of DakalImpl. It stores the resumed result
 * and calls DakalImpl._access$finish again with itself, so that routine can continue from the step
 * recorded in label, with L$0 holding the saved receiver.
 */
package app.core;

@DebugMetadata(
   f = "DakalImpl.kt",
   l = {287, 289},
   i = {0, 1},
   s = {"L$0", "L$0"},
   n = {"this", "this"},
   m = "finish",
   c = "cab.snapp.dakal.internal.DakalImpl"
)
public final class FinishContinuation extends ContinuationImpl {
   public DakalImpl L$0;
   public int label;
   public Object result;
   public final DakalImpl this$0;

   public FinishContinuation(DakalImpl this$0, Continuation<? super FinishContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = this$0;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return DakalImpl._access$finish(this.this$0, this);
   }
}
