/*
 * Flow collector that turns presenter states into actions on the owning
 * EditDocumentInfoInteractor. Back clicks and complete-document clicks each call the matching
 * suspending handler on the owner.
 */
package app.core;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class DocumentActionCollector<T> implements FlowCollector {
    public final EditDocumentInfoInteractor owner;

    public DocumentActionCollector(EditDocumentInfoInteractor owner) {
        this.owner = owner;
    }

    public final Object emit(PresenterState presenterState, Continuation<? super Unit> continuation) {
        if (Intrinsics.areEqual(presenterState, PresenterState.BackClicked.INSTANCE)) {
            Object access$onBackButtonClicks = EditDocumentInfoInteractor._access$onBackButtonClicks(this.owner, continuation);
            // If the handler suspended, the COROUTINE_SUSPENDED marker is returned so the caller
            // suspends as well; otherwise this collection step finishes with Unit.
            return access$onBackButtonClicks == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? access$onBackButtonClicks : Unit.INSTANCE;
        }
        if (!Intrinsics.areEqual(presenterState, PresenterState.CompleteDocumentClicked.INSTANCE)) {
            // Any state other than the two handled ones throws NoWhenBranchMatchedException, so a
            // new PresenterState value needs its own branch here.
            throw new NoWhenBranchMatchedException();
        }
        Object access$onCompleteDocumentClicks = EditDocumentInfoInteractor._access$onCompleteDocumentClicks(this.owner, continuation);
        return access$onCompleteDocumentClicks == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? access$onCompleteDocumentClicks : Unit.INSTANCE;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        return emit((PresenterState) obj, (Continuation<? super Unit>) continuation);
    }
}
