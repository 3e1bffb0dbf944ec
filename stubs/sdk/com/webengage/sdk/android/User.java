// Stand-in for the WebEngage Android SDK's user (not served by the Maven registry): keeps the
// signed-in id and the attributes in memory.
package com.webengage.sdk.android;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class User {
    private final Map<String, Object> attributes = new ConcurrentHashMap<>();
    private volatile String userId;

    public void login(String userId) {
        this.userId = userId;
    }

    public void logout() {
        userId = null;
        attributes.clear();
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, Boolean value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, Number value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, Date value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, List<?> value) {
        attributes.put(key, value);
    }
}
