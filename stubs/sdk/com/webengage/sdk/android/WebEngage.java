// Stand-in for the WebEngage Android SDK (com.webengage:android-sdk), which the Maven registry does
// not serve: it keeps in memory what the app hands to WebEngage, and sends nothing.
package com.webengage.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class WebEngage {
    private static final WebEngage INSTANCE = new WebEngage();

    private final User user = new User();
    private final Analytics analytics = new Analytics();
    private final List<Map<String, String>> receivedMessages = new ArrayList<>();
    private WebEngageConfig config;
    private String registrationId;
    private String huaweiRegistrationId;

    private WebEngage() {
    }

    public static WebEngage get() {
        return INSTANCE;
    }

    public static void engage(Context context, WebEngageConfig config) {
        INSTANCE.config = config;
    }

    public User user() {
        return user;
    }

    public Analytics analytics() {
        return analytics;
    }

    /**
     * Only records the data map, whereas the WebEngage SDK would handle it as a push message and
     * show it.
     */
    public synchronized void receive(Map<String, String> data) {
        receivedMessages.add(data);
    }

    public synchronized List<Map<String, String>> getReceivedMessages() {
        return new ArrayList<>(receivedMessages);
    }

    public void setRegistrationID(String token) {
        registrationId = token;
    }

    public void setHuaweiRegistrationID(String token) {
        huaweiRegistrationId = token;
    }

    public String getHuaweiRegistrationID() {
        return huaweiRegistrationId;
    }
}
