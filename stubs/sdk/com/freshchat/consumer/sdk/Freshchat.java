// Stand-in for the Freshchat SDK's Freshchat entry point (the SDK is not served): one instance per
// process that keeps the config and push token it is given; no chat service is reached.
package com.freshchat.consumer.sdk;

import android.content.Context;

public final class Freshchat {
    private static Freshchat instance;
    private FreshchatConfig config;
    private String pushRegistrationToken;

    private Freshchat() {
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) {
            instance = new Freshchat();
        }
        return instance;
    }

    public void init(FreshchatConfig config) {
        this.config = config;
    }

    public void setPushRegistrationToken(String token) {
        pushRegistrationToken = token;
    }
}
