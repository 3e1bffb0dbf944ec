// Stand-in for Microsoft Clarity (com.microsoft.clarity:clarity), which the Maven registry does not
// serve: it records nothing and sends nothing, and only remembers what it was given.
package com.microsoft.clarity;

import android.content.Context;

public final class Clarity {
    private static volatile ClarityConfig config;
    private static volatile String customUserId;

    private Clarity() {
    }

    public static boolean initialize(Context context, ClarityConfig clarityConfig) {
        config = clarityConfig;
        return true;
    }

    public static boolean setCustomUserId(String userId) {
        customUserId = userId;
        return config != null;
    }
}
