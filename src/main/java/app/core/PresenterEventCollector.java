/*
 * Flow collector that sends each RideEvent to one NextRidePresenter handler through the
 * presenter's _access$ bridges, passing the event's payload where it has one. Events that are
 * classes are matched with instanceof, and singleton events by equality with their INSTANCE. The
 * pairing follows the code, not the names: Refresh calls toastShown, and Resume and Push confirm
 * and dismiss the cancel-reason confirmation. Any event that matches no branch throws
 * NoWhenBranchMatchedException, so each new RideEvent subtype needs a branch here.
 */
package app.core;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

public final class PresenterEventCollector<T> implements FlowCollector {
    public final NextRidePresenter presenter;

    public PresenterEventCollector(NextRidePresenter nextRidePresenter) {
        this.presenter = nextRidePresenter;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        // Entry for the untyped FlowCollector call; a value that is not a RideEvent throws
        // ClassCastException here.
        return emit((RideEvent) obj, (Continuation<? super Unit>) continuation);
    }

    public final Object emit(RideEvent rideEvent, Continuation<? super Unit> continuation) {
        // Branches are tested in order and the first match wins.
        if (rideEvent instanceof RideEvent.OnExpandView) {
            NextRidePresenter._access$expandView(this.presenter, ((RideEvent.OnExpandView) rideEvent).getVisibility());
        } else if (rideEvent instanceof RideEvent.OnShowPreviousRideClick) {
            NextRidePresenter._access$showPreviousRide(this.presenter, ((RideEvent.OnShowPreviousRideClick) rideEvent).getParam());
        } else if (rideEvent instanceof RideEvent.OnCallClick) {
            NextRidePresenter._access$callEvent(this.presenter, ((RideEvent.OnCallClick) rideEvent).getParam());
        } else if (rideEvent instanceof RideEvent.OnCancelClick) {
            NextRidePresenter._access$cancelEvent(this.presenter);
        } else if (rideEvent instanceof RideEvent.OnCancelReasonPositiveClick) {
            NextRidePresenter._access$cancelReasonDialogPositive(this.presenter, ((RideEvent.OnCancelReasonPositiveClick) rideEvent).getReasonId());
        } else if (Intrinsics.areEqual(rideEvent, RideEvent.Refresh.INSTANCE)) {
            NextRidePresenter._access$toastShown(this.presenter);
        } else if (rideEvent instanceof RideEvent.OnShowPreviousRide) {
            NextRidePresenter._access$cancelledRideByEvent(this.presenter, ((RideEvent.OnShowPreviousRide) rideEvent).getVisibility());
        } else if (rideEvent instanceof RideEvent.OnCallClickHandler) {
            NextRidePresenter._access$forceFinishedRide(this.presenter, ((RideEvent.OnCallClickHandler) rideEvent).getVisibility());
        } else if (Intrinsics.areEqual(rideEvent, RideEvent.Resume.INSTANCE)) {
            NextRidePresenter._access$handleEventConfirmCancelReasonConfirmation(this.presenter);
        } else if (Intrinsics.areEqual(rideEvent, RideEvent.Push.INSTANCE)) {
            NextRidePresenter._access$handleEventDismissCancelReasonConfirmation(this.presenter);
        } else if (Intrinsics.areEqual(rideEvent, RideEvent.ViewAttached.INSTANCE)) {
            NextRidePresenter._access$closeCancelReasonModelDialog(this.presenter);
        } else if (Intrinsics.areEqual(rideEvent, RideEvent.StartupObservedEvent.INSTANCE)) {
            NextRidePresenter._access$handleEventOnConfirmCancellationHeadsUpConfirmation(this.presenter);
        } else {
            // ShouldShowNetworkUnavailableViewEvent is the last accepted event and dismisses the
            // heads-up; anything else, null included, fails every test above and throws.
            if (!Intrinsics.areEqual(rideEvent, RideEvent.ShouldShowNetworkUnavailableViewEvent.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            NextRidePresenter._access$handleEventOnDismissCancellationHeadsUpConfirmation(this.presenter);
        }
        // Unit is returned directly, so this method itself never suspends.
        return Unit.INSTANCE;
    }
}
