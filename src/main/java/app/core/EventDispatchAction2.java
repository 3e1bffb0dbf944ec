/*
 * A no-argument callback that sends one of five RideChatAction click singletons to the owner's
 * event handler. A variant number fixed at construction picks the action. Variants 0 to 3 map to
 * the first through fourth click, and any other value, including negatives, sends the fifth. Each
 * branch null-checks the owner before dispatching and then returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class EventDispatchAction2 implements Function0 {
    /**
     * Because the default branch catches every unmatched value, an out-of-range variant becomes
     * FifthClick instead of failing.
     */
    public final int variant;
    public final EventOwner owner;

    public EventDispatchAction2(EventOwner eventOwner, int variant) {
        this.variant = variant;
        this.owner = eventOwner;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                EventOwner eventOwner = this.owner;
                Intrinsics.checkNotNullParameter(eventOwner, "this$0");
                // The event goes through the owner's eventHandler field, so a null handler would
                // throw NullPointerException here.
                eventOwner.eventHandler.handleEvent(RideChatAction.FirstClick.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                EventOwner eventOwner = this.owner;
                Intrinsics.checkNotNullParameter(eventOwner, "this$0");
                eventOwner.eventHandler.handleEvent(RideChatAction.SecondClick.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                EventOwner eventOwner = this.owner;
                Intrinsics.checkNotNullParameter(eventOwner, "this$0");
                eventOwner.eventHandler.handleEvent(RideChatAction.ThirdClick.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                EventOwner eventOwner = this.owner;
                Intrinsics.checkNotNullParameter(eventOwner, "this$0");
                eventOwner.eventHandler.handleEvent(RideChatAction.FourthClick.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                EventOwner eventOwner = this.owner;
                Intrinsics.checkNotNullParameter(eventOwner, "this$0");
                eventOwner.eventHandler.handleEvent(RideChatAction.FifthClick.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
