package app.core;

import android.app.Activity;
import android.app.PendingIntent;

import app.core.cD;

public interface PendingIntentRequester {
    /**
     * Kotlin suspend-style signature: the PendingIntent arrives through the continuation or as the
     * return value.
     */
    Object registerRequest(Activity activity, String key, RegisterRequestBody request, cD<? super PendingIntent> continuation);
}
