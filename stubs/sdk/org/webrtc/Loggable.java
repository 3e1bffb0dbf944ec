// Stand-in for Google WebRTC (org.webrtc), whose native engine cannot load here: only the members the
// call engine (app.core.CallAudioState) uses. 
package org.webrtc;

/** Receives WebRTC's log lines. */
public interface Loggable {
    void onLogMessage(String message, Logging.Severity severity, String tag);
}
