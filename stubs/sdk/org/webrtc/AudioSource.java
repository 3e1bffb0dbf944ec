// Stand-in for Google WebRTC (org.webrtc), whose native engine cannot load here: only the members the
// call engine (app.core.CallAudioState) uses. 
package org.webrtc;

/** The microphone as a media source. */
public class AudioSource {
    /** The stand-in holds no native source to free. */
    public void dispose() {
    }
}
