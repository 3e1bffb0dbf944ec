/*
 * Contract for native crash data kept per session. A session is prepared with its id, generator,
 * start time and static data. Later calls ask whether crash data exists and get a file provider
 * for that session's files.
 */
package app.core;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.internal.NativeSessionFileProvider;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;

public interface NativeCrashReporter
{
    void prepareNativeSession(@NonNull final String sessionId, @NonNull final String generator, final long startedAt, @NonNull final StaticSessionData sessionData);
    
    boolean hasCrashDataForSession(@NonNull final String sessionId);
    
    @NonNull
    NativeSessionFileProvider getSessionFileProvider(@NonNull final String sessionId);
    
    /**
     * Unlike hasCrashDataForSession, takes no id and refers to the reporter's current session.
     */
    boolean hasCrashDataForCurrentSession();
}
