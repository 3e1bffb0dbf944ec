// Stand-in for Google WebRTC (org.webrtc), whose native engine cannot load here: only the members the
// call engine (app.core.CallAudioState) uses. 
package org.webrtc;

/** The microphone's track. */
public class AudioTrack extends MediaStreamTrack {
    AudioTrack(String id) {
        super(id);
    }
}
