/*
 * Each value from the flow is cast to FeatureState and checked against its variants in order. A
 * PasskeyResult passes its activity result on, and each singleton event calls one presenter
 * method. Only the back and ignore handlers suspend, and their suspension marker is passed back so
 * the coroutine resumes correctly. Every other branch returns Unit.
 */
package app.core;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

/**
 * A flow collector that dispatches each emitted event to the matching handler of the passkey presenter.
 */
public final class EventCollector<T> implements FlowCollector {

    public final CreatePasskeyPresenter owner;

    public EventCollector(CreatePasskeyPresenter owner) {
        this.owner = owner;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Bridge from the untyped collector interface. A value that is not a FeatureState fails
        // here with ClassCastException.
        return emit((FeatureState) value, (Continuation<? super Unit>) continuation);
    }

    public final Object emit(FeatureState value, Continuation<? super Unit> $completion) {
        if (value instanceof FeatureState.PasskeyResult) {
            owner.handleCreateCredentialResult(((FeatureState.PasskeyResult) value).getActivityResult());
        } else if (Intrinsics.areEqual(value, FeatureState.ActivatePasskey.INSTANCE)) {
            owner.activatePasskey();
        } else if (Intrinsics.areEqual(value, FeatureState.BackClicked.INSTANCE)) {
            // If the handler suspends, returning the marker suspends emit too. Otherwise the
            // handler's result is dropped and Unit is returned.
            Object emit = owner.onBackClicked(($completion));
            if (emit == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return emit;
            }
        } else if (Intrinsics.areEqual(value, FeatureState.IgnoreClicked.INSTANCE)) {
            Object emit = owner.onIgnoreClicked(($completion));
            if (emit == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return emit;
            }
        } else if (Intrinsics.areEqual(value, FeatureState.DialogDismissed.INSTANCE)) {
            owner.handleDialogDismiss();
        } else if (Intrinsics.areEqual(value, FeatureState.RetryClicked.INSTANCE)) {
            owner.onRetryClicked();
        } else if (Intrinsics.areEqual(value, FeatureState.SecurityClicked.INSTANCE)) {
            owner.onSecurityClicked();
        } else if (Intrinsics.areEqual(value, FeatureState.ToastHidden.INSTANCE)) {
            owner.hideToast();
        } else if (Intrinsics.areEqual(value, FeatureState.LinkClicked.INSTANCE)) {
            owner.onLinkClicked();
        } else {
            // Reached by a null value or by any variant without a branch above, so a new
            // FeatureState variant needs its own branch here.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
