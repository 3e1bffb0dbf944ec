// Stand-in for Google WebRTC (org.webrtc), whose native engine cannot load here: only the members the
// call engine (app.core.CallAudioState) uses. 
package org.webrtc;

/** A network address at which one side can be reached. */
public class IceCandidate {
    public final String sdpMid;
    public final int sdpMLineIndex;
    public final String sdp;

    public IceCandidate(String sdpMid, int sdpMLineIndex, String sdp) {
        this.sdpMid = sdpMid;
        this.sdpMLineIndex = sdpMLineIndex;
        this.sdp = sdp;
    }
}
