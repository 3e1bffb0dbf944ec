/*
 * Routes each in-call UI event from a collected flow to the matching handler on the
 * InCallPresenter held by the collector. The generic emit casts the value to InCallEvent and
 * delegates to the typed emit. The typed emit finds the handler with an if-else chain and always
 * returns Unit. Every branch calls exactly one presenter method, so the presenter owns all
 * resulting state changes.
 */
package app.core;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

/**
 * The type parameter T is never used; the collector always treats emitted values as InCallEvent.
 */
public final class ActionCollector<T> implements FlowCollector {
    public final InCallPresenter viewModel;

    public ActionCollector(InCallPresenter viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // A value that is not an InCallEvent fails here with ClassCastException before any handler
        // runs.
        return emit((InCallEvent) value, continuation);
    }

    public final Object emit(InCallEvent action, Continuation<? super Unit> continuation) {
        // Object events are matched by equality with their singleton INSTANCE, so each check costs
        // one equals call and order does not change the outcome.
        if (Intrinsics.areEqual(action, InCallEvent.BackClick.INSTANCE)) {
            this.viewModel.handleBackClick();
        } else if (Intrinsics.areEqual(action, InCallEvent.RouteToMapClick.INSTANCE)) {
            this.viewModel.handleRouteToMapClick();
        } else if (Intrinsics.areEqual(action, InCallEvent.OutgoingCallEnd.INSTANCE)) {
            this.viewModel.handleOutgoingCallEnd();
        } else if (Intrinsics.areEqual(action, InCallEvent.OutgoingMuteCall.INSTANCE)) {
            this.viewModel.handleOutgoingMuteCall();
        } else if (Intrinsics.areEqual(action, InCallEvent.OutgoingSwitchAudioType.INSTANCE)) {
            this.viewModel.handleOutgoingSwitchAudioType();
        } else if (Intrinsics.areEqual(action, InCallEvent.OutgoingSwitchCallClick.INSTANCE)) {
            this.viewModel.handleOutgoingSwitchCallClick();
        } else if (Intrinsics.areEqual(action, InCallEvent.IncomingAnswerCallClick.INSTANCE)) {
            this.viewModel.answerCall();
        } else if (Intrinsics.areEqual(action, InCallEvent.IncomingRejectCallClick.INSTANCE)) {
            this.viewModel.handleIncomingRejectCallClick();
        } else if (Intrinsics.areEqual(action, InCallEvent.MissedCallCancelClick.INSTANCE)) {
            this.viewModel.handleMissedCallCancelClick();
        } else if (Intrinsics.areEqual(action, InCallEvent.MissedCallRedialClick.INSTANCE)) {
            InCallPresenter.Companion companion = InCallPresenter.Companion;
            // A redial from the missed-call screen starts a new call with false as its only
            // argument; the companion read just above has no effect on it.
            this.viewModel.startCall(false);
        } else if (Intrinsics.areEqual(action, InCallEvent.MissedCallSwitchClick.INSTANCE)) {
            this.viewModel.handleMissedCallSwitchClick();
        } else if (Intrinsics.areEqual(action, InCallEvent.AudioTypeDialogDismissClick.INSTANCE)) {
            this.viewModel.handleAudioTypeDialogDismissClick();
        } else if (action instanceof InCallEvent.AudioTypeSelected) {
            this.viewModel.handelOnSelectedAudioType((InCallEvent.AudioTypeSelected) action);
        } else if (Intrinsics.areEqual(action, InCallEvent.AcceptSwitchCallClick.INSTANCE)) {
            this.viewModel.handleAcceptSwitchCallClick();
        } else if (Intrinsics.areEqual(action, InCallEvent.DeclineSwitchCallClick.INSTANCE)) {
            this.viewModel.handleDeclineSwitchCallClick();
        } else {
            // An event that matches no branch, such as a subtype added later without a case here,
            // ends collection with this exception.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
