// Stand-in for Google WebRTC (org.webrtc), whose native engine cannot load here: only the members the
// call engine (app.core.CallAudioState) uses. 
package org.webrtc;

/** WebRTC's log switch: the injected loggable gets the engine's lines of at least the given severity. */
public class Logging {
    public enum Severity { LS_VERBOSE, LS_INFO, LS_WARNING, LS_ERROR, LS_NONE }

    private static Loggable loggable;
    private static Severity minSeverity = Severity.LS_NONE;

    public static synchronized void injectLoggable(Loggable injected, Severity severity) {
        loggable = injected;
        minSeverity = severity;
    }

    static synchronized void log(Severity severity, String tag, String message) {
        if (loggable != null && severity.ordinal() >= minSeverity.ordinal()) {
            loggable.onLogMessage(message, severity, tag);
        }
    }
}
