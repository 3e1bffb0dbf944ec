package app.core;

import android.app.Activity;

/**
 * Gives units the activity currently hosting them, or null when there is none.
 */
public interface ActivityWrapper {
    Activity getActivity();
}
