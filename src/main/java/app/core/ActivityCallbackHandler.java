/*
 * Receives activity callback events and exposes a boolean predicate accessor.
 */
package app.core;

import cab.snapp.arch2.android.ActivityCallbackEvent;

public interface ActivityCallbackHandler {
    boolean getTakeWhilePredicate();
    void onActivityCallbackEvent(ActivityCallbackEvent event);
}
