/*
 * A no-argument callback that sends one fixed banner event to the owning screen's presenter
 * handler. The event is chosen by the index given at construction. Each call returns Kotlin's
 * Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventDispatchFunction implements Function0 {
    public final int eventIndex;
    public final SupportScreen owner;

    /**
     * Only stores the index and owner; the owner is null-checked later, on every invoke.
     */
    public EventDispatchFunction(SupportScreen supportScreen, int i) {
        this.eventIndex = i;
        this.owner = supportScreen;
    }

    @Override
    public final Object invoke() {
        int i = this.eventIndex;
        SupportScreen supportScreen = this.owner;
        // Indexes 0 to 5 map in order to events K, G, A, B, J and E; for example, index 3 sends
        // EventB.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(supportScreen, "this$0");
                supportScreen.presenterHandler.handleEvent(BannerEvent.EventK.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(supportScreen, "this$0");
                supportScreen.presenterHandler.handleEvent(BannerEvent.EventG.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter(supportScreen, "this$0");
                supportScreen.presenterHandler.handleEvent(BannerEvent.EventA.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter(supportScreen, "this$0");
                supportScreen.presenterHandler.handleEvent(BannerEvent.EventB.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter(supportScreen, "this$0");
                supportScreen.presenterHandler.handleEvent(BannerEvent.EventJ.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter(supportScreen, "this$0");
                supportScreen.presenterHandler.handleEvent(BannerEvent.EventE.INSTANCE);
                return Unit.INSTANCE;
            // Catches 6 and above and any negative index, all of which send EventF.
            default:
                Intrinsics.checkNotNullParameter(supportScreen, "this$0");
                supportScreen.presenterHandler.handleEvent(BannerEvent.EventF.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
