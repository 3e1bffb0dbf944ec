/*
 * Wraps a next-ride screen and an integer action id as a no-argument Kotlin function, so one class
 * can serve as many different click or callback handlers. When invoked, it picks the RideEvent
 * that matches its id, passes it to the screen's presenter handler and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CardEventAction implements Function0 {
    public final NextRideScreen screen;
    public final int actionId;

    /**
     * Both fields are final, so an instance always fires the same event on the same screen.
     */
    public CardEventAction(NextRideScreen nextRideScreen, int i) {
        this.actionId = i;
        this.screen = nextRideScreen;
    }

    // Each action id sends one fixed event to the screen's presenter.
    @Override
    public final Object invoke() {
        // For example, id 12 sends OnExpandView(true) and id 1 sends OnExpandView(false). Ids 11
        // and 0 both send OnCallClick and differ only in their source label.
        switch (this.actionId) {
            case 12:
                this.screen.presenterHandler.handleEvent(new RideEvent.OnExpandView(true));
                return Unit.INSTANCE;
            case 11:
                this.screen.presenterHandler.handleEvent(new RideEvent.OnCallClick("ExpandCard"));
                return Unit.INSTANCE;
            case 10:
                this.screen.presenterHandler.handleEvent(RideEvent.Back.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                this.screen.presenterHandler.handleEvent(RideEvent.Stop.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.screen.presenterHandler.handleEvent(RideEvent.Load.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.screen.presenterHandler.handleEvent(RideEvent.Start.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                // Both toast events are sent with false.
                this.screen.presenterHandler.handleEvent(new RideEvent.RideForceFinishedToast(false));
                return Unit.INSTANCE;
            case 5:
                this.screen.presenterHandler.handleEvent(new RideEvent.CancelledRideByEventToast(false));
                return Unit.INSTANCE;
            case 4:
                this.screen.presenterHandler.handleEvent(RideEvent.Dismiss.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.screen.presenterHandler.handleEvent(RideEvent.Retry.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.screen.presenterHandler.handleEvent(new RideEvent.OnShowPreviousRideClick("Button"));
                return Unit.INSTANCE;
            case 1:
                this.screen.presenterHandler.handleEvent(new RideEvent.OnExpandView(false));
                return Unit.INSTANCE;
            case 0:
                this.screen.presenterHandler.handleEvent(new RideEvent.OnCallClick("MinimizeNextRideCard"));
                return Unit.INSTANCE;
            // Any id outside 0 to 12, negatives included, lands here and requests a refresh
            // instead of failing.
            default:
                this.screen.presenterHandler.handleEvent(RideEvent.Refresh.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
