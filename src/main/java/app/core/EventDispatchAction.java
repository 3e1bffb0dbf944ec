/*
 * Turns a numeric kind into a no-argument callback that sends one ChangeDestinationEvent singleton
 * to the owning view model's event handler. One class serves thirteen UI actions. Each instance
 * fixes its kind at construction, and every invoke checks that the owner is non-null, dispatches
 * the matching event and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventDispatchAction implements Function0 {
    /**
     * Kinds 0 through 11 each select a specific event; any other value, negatives included,
     * selects SupportClicked.
     */
    public final int kind;
    /**
     * The view model whose eventHandler receives every dispatched event; it is held by this
     * callback for as long as the callback lives.
     */
    public final ChangeDestinationViewModel owner;

    /**
     * The view model comes before the kind, the reverse of the field order; a call site with
     * swapped arguments would not compile because the types differ.
     */
    public EventDispatchAction(ChangeDestinationViewModel changeDestinationViewModel, int i) {
        this.kind = i;
        this.owner = changeDestinationViewModel;
    }

    @Override
    public final Object invoke() {
        // Each kind forwards a different event to the view model's event handler.
        switch (this.kind) {
            case 0:
                // The owner check runs on each invoke, so a null view model fails here under the
                // name this$0 instead of inside the handler.
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                this.owner.eventHandler.handleEvent(ChangeDestinationEvent.CloseClicked.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                this.owner.eventHandler.handleEvent(ChangeDestinationEvent.ChangeDestinationClicked.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                this.owner.eventHandler.handleEvent(ChangeDestinationEvent.CallClicked.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                this.owner.eventHandler.handleEvent(ChangeDestinationEvent.ChatClicked.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                this.owner.eventHandler.handleEvent(ChangeDestinationEvent.CancelRideClicked.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                this.owner.eventHandler.handleEvent(ChangeDestinationEvent.AcceptClicked.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                this.owner.eventHandler.handleEvent(ChangeDestinationEvent.RejectClicked.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                this.owner.eventHandler.handleEvent(ChangeDestinationEvent.NavigationClicked.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                this.owner.eventHandler.handleEvent(ChangeDestinationEvent.SafetyClicked.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                this.owner.eventHandler.handleEvent(ChangeDestinationEvent.ShareRideClicked.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                this.owner.eventHandler.handleEvent(ChangeDestinationEvent.DialogDismissed.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                this.owner.eventHandler.handleEvent(ChangeDestinationEvent.RetryClicked.INSTANCE);
                return Unit.INSTANCE;
            // The default branch takes kind 12 and every out-of-range value, so an unexpected kind
            // still dispatches SupportClicked instead of failing.
            default:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                this.owner.eventHandler.handleEvent(ChangeDestinationEvent.SupportClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
