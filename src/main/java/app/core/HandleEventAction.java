/*
 * No-argument callback bound to one SupportRideDetailsScreen: each invocation posts one fixed
 * event to that screen's presenterHandler and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// Shared callback: kind 0 sends the dismiss event, any other kind the confirm event.
public final class HandleEventAction implements Function0 {
    public final int eventKind;
    /**
     * Checked for null only when invoke runs, not at construction.
     */
    public final SupportRideDetailsScreen owner;

    public HandleEventAction(SupportRideDetailsScreen owner, int eventKind) {
        this.eventKind = eventKind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.eventKind) {
            case 0: {
                SupportRideDetailsScreen screen = this.owner;
                Intrinsics.checkNotNullParameter(screen, "this$0");
                screen.presenterHandler.handleEvent(SupportRideDetailsEvent.Dismissed.INSTANCE);
                // Unit satisfies Function0's return type; callers get no result from the event.
                return Unit.INSTANCE;
            }
            default: {
                SupportRideDetailsScreen screen = this.owner;
                Intrinsics.checkNotNullParameter(screen, "this$0");
                screen.presenterHandler.handleEvent(SupportRideDetailsEvent.Confirmed.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
