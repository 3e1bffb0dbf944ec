// Stand-in for the WebEngage Android SDK's analytics (not served by the Maven registry): keeps the
// tracked event and screen names in memory, in order.
package com.webengage.sdk.android;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Analytics {
    private final List<String> trackedEvents = new ArrayList<>();
    private final List<String> screens = new ArrayList<>();

    public synchronized void track(String eventName, Map<String, ?> attributes) {
        trackedEvents.add(eventName);
    }

    public synchronized void screenNavigated(String screenName, Map<String, ?> screenData) {
        screens.add(screenName);
    }

    public synchronized List<String> getTrackedEvents() {
        return new ArrayList<>(trackedEvents);
    }
}
