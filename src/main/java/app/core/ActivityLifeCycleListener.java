/*
 * Declares a receiver for activity lifecycle events, plus two boolean predicates each implementer
 * must supply.
 */
package app.core;

import cab.snapp.arch2.android.ActivityLifeCycleEvent;

public interface ActivityLifeCycleListener {
    boolean getDropWhilePredicate();

    boolean getTakeWhilePredicate();

    void onActivityLifeCycleEvent(final ActivityLifeCycleEvent activityLifeCycleEvent);
}
