/*
 * Kotlin continuation for handleEventOnAcceptOfferLongClick. It saves the interactor across the
 * one suspension point and resumes the function through its accessor.
 */
package app.core;

@CoroutineDebugMetadata(c = "cab.snapp.driver.ride.units.inrideoffer.InRideOfferInteractor", f = "InRideOfferInteractor.kt", i = {0}, l = {144}, m = "handleEventOnAcceptOfferLongClick", n = {"this"}, s = {"L$0"})
public final class HandleAcceptOfferLongClickContinuation extends InterceptingContinuation {
    public InRideOfferInteractor L$0;
    public Object result;
    public int label;
    public final InRideOfferInteractor this$0;

    public HandleAcceptOfferLongClickContinuation(InRideOfferInteractor inRideOfferInteractor, Continuation3<? super HandleAcceptOfferLongClickContinuation> completion) {
        super((Continuation3) completion);
        this.this$0 = inRideOfferInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set on label just before tells the function it is resuming rather than
        // starting a new call with this continuation.
        this.label |= Integer.MIN_VALUE;
        return InRideOfferInteractor._access$handleEventOnAcceptOfferLongClick(this.this$0, this);
    }
}
