/*
 * Declares a suspending call that registers a request body under a key for an Activity and resumes
 * with a PendingIntent.
 */
package app.core;

import android.app.Activity;
import android.app.PendingIntent;
import kotlin.coroutines.Continuation;


public interface PendingIntentRequester {
    Object registerRequest(Activity activity, String key, RegisterRequestBody request, Continuation<? super PendingIntent> continuation);
}
