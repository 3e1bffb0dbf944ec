/*
 * Holds the suspended state of SnapShotPresenter's executeVerifyCommend call so that the call can
 * resume after it suspends.
 */
package app.core;

@DebugMetadata(c = "cab.snapp.facialbiometrics.units.snapShot.FaceSnapShotInteractor", f = "FaceSnapShotInteractor.kt", i = {0}, l = {188}, m = "executeVerifyCommend", n = {"this"}, s = {"L$0"})
public final class ExecuteVerifyCommandContinuation extends ContinuationImpl {
    public SnapShotPresenter L$0;
    public Object result;
    public int label;
    public final SnapShotPresenter this$0;

    public ExecuteVerifyCommandContinuation(SnapShotPresenter snapShotPresenter, Continuation3<? super ExecuteVerifyCommandContinuation> continuation) {
        super(continuation);
        this.this$0 = snapShotPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The result is stored and the top bit of label is set before executeVerifyCommend is
        // re-entered with null and this object, so the call continues from its saved label.
        this.label |= Integer.MIN_VALUE;
        return SnapShotPresenter._access$executeVerifyCommend(this.this$0, null, this);
    }
}
