// Stand-in for the Freshchat SDK's Freshchat entry point (the SDK is not served): one instance per
// process that keeps the config, push token, user and user properties it is given; no chat service
// is reached, and showing the conversations only records the options asked for. Push messages whose
// data's "source" is Freshchat's are its own; handling one keeps it.
package com.freshchat.consumer.sdk;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public final class Freshchat {
    private static Freshchat instance;
    private FreshchatConfig config;
    private String pushRegistrationToken;
    private FreshchatUser user = new FreshchatUser();
    private final java.util.Map<String, String> userProperties = new java.util.HashMap<>();
    private static ConversationOptions shownConversations;
    private final java.util.List<java.util.Map<String, String>> handledMessages = new java.util.ArrayList<>();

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

    public String getPushRegistrationToken() {
        return pushRegistrationToken;
    }

    public static boolean isFreshchatNotification(RemoteMessage message) {
        return "freshchat_user".equals(message.getData().get("source"));
    }

    public static void handleFcmMessage(Context context, RemoteMessage message) {
        getInstance(context).handledMessages.add(message.getData());
    }

    public java.util.List<java.util.Map<String, String>> getHandledMessages() {
        return handledMessages;
    }

    public FreshchatUser getUser() {
        return user;
    }

    public void setUser(FreshchatUser user) {
        this.user = user;
    }

    public void setUserProperty(String key, String value) {
        userProperties.put(key, value);
    }

    public static void showConversations(Context context, ConversationOptions options) {
        shownConversations = options;
    }
}
