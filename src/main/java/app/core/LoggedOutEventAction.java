/*
 * Callback that forwards a fixed action id from a LoggedOutView into its event handler as a
 * LocaleEvent and returns Unit.
 */
package app.core;

import kotlin.Unit;

public final class LoggedOutEventAction implements NoArgFunction {
        public final int actionId;
        public final LoggedOutView loggedOutView;

        public LoggedOutEventAction(LoggedOutView loggedOutView, int actionId) {
            this.actionId = actionId;
            this.loggedOutView = loggedOutView;
        }

        // Dispatches one of two events to the view's handler, chosen by actionId.
        @Override
        public final Object invoke() {
            int i = this.actionId;
            LoggedOutView loggedOutView = this.loggedOutView;
            switch (i) {
                case 0:
                    loggedOutView.eventHandler.handleEvent(LocaleEvent.PrimaryAction.INSTANCE);
                    return Unit.INSTANCE;
                // Any id other than 0, for example 1 or -1, falls through to the secondary action,
                // so no id is rejected.
                default:
                    loggedOutView.eventHandler.handleEvent(LocaleEvent.SecondaryAction.INSTANCE);
                    return Unit.INSTANCE;
            }
        }
    }
