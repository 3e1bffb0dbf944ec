package app.core;

import androidx.annotation.NonNull;

/**
 * Gives per-session access to native crash data. Every method keys sessions by the same session id
 * string.
 */
public interface NativeCrashReporter
{
    void prepareNativeSession(@NonNull final String sessionId, @NonNull final String generator, final long startedAt, @NonNull final SessionData sessionData);
    
    boolean hasCrashDataForSession(@NonNull final String sessionId);
    
    @NonNull
    SessionFileProvider getSessionFileProvider(@NonNull final String sessionId);
    
    boolean hasCrashDataForCurrentSession();
}
