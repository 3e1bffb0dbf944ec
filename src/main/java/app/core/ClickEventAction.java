/*
 * Turns a fixed action code into a presenter event. invoke() sends one ScreenEvent singleton to
 * the view's presenterHandler and returns Unit.
 */
package app.core;

import kotlin.Unit;

/**
 * Sends one of the screen events to the view's presenter handler, chosen by {@code action}.
 */
public final class ClickEventAction implements Func0 {
    /**
     * Set once in the constructor, so each instance always sends the same event.
     */
    public final int action;
    public final EventScreenView view;

    public ClickEventAction(EventScreenView view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // Codes 0 to 3 pick PrimaryClick, SecondaryClick, LinkClick and HelpClick. Any other code,
        // negative ones included, falls through to BackClick.
        switch (action) {
            case 0:
                view.presenterHandler.handleEvent(ScreenEvent.PrimaryClick.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                view.presenterHandler.handleEvent(ScreenEvent.SecondaryClick.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                view.presenterHandler.handleEvent(ScreenEvent.LinkClick.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                view.presenterHandler.handleEvent(ScreenEvent.HelpClick.INSTANCE);
                return Unit.INSTANCE;
            default:
                view.presenterHandler.handleEvent(ScreenEvent.BackClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
