/*
 * A continuation object for the interactor's suspending onCompleteDocumentClicks. When resumed, it
 * stores the incoming value in result, sets the sign bit of label, and passes itself back into
 * that function through the static accessor. The interactor then receives both the resumed value
 * and the flagged label in one object.
 */
package app.core;

@DebugMetadata(c = "cab.snapp.driver.profile.units.documentinfo.EditDocumentInfoInteractor", f = "EditDocumentInfoInteractor.kt", i = {}, l = {103}, m = "onCompleteDocumentClicks", n = {}, s = {})
public final class OnCompleteDocumentClicksContinuation extends InterceptingContinuation {
    public Object result;
    public int label;
    public final EditDocumentInfoInteractor interactor;

    public OnCompleteDocumentClicksContinuation(EditDocumentInfoInteractor editDocumentInfoInteractor, Continuation3<? super OnCompleteDocumentClicksContinuation> continuation3) {
        super((Continuation3) continuation3);
        this.interactor = editDocumentInfoInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return EditDocumentInfoInteractor._access$onCompleteDocumentClicks(this.interactor, this);
    }
}
