// Stand-in for Google WebRTC (org.webrtc), whose native engine cannot load here: only the members the
// call engine (app.core.CallAudioState) uses. 
// No media flows: offers and answers are placeholders, one local candidate is
// gathered, and once both descriptions are set the connection reports itself connected.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** A connection to the other side's media, driven by the offer/answer exchange. */
public class PeerConnection {
    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    /** A STUN or TURN server. */
    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        IceServer(List<String> urls, String username, String password) {
            this.urls = urls;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String url) {
            List<String> urls = new ArrayList<>();
            urls.add(url);
            return new Builder(urls);
        }

        public static class Builder {
            private final List<String> urls;
            private String username = "";
            private String password = "";

            Builder(List<String> urls) {
                this.urls = urls;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(urls, username, password);
            }
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    /** Hears the connection's changes and its local candidates. */
    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onRenegotiationNeeded();

        default void onConnectionChange(PeerConnectionState newState) {
        }
    }

    private static final ExecutorService SIGNALING_THREAD = Executors.newSingleThreadExecutor(r -> new Thread(r, "webrtc-signaling"));
    private static final String SDP = "v=0\r\ns=-\r\nt=0 0\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=mid:0\r\na=rtpmap:111 opus/48000/2\r\na=sendrecv\r\n";

    private final Observer observer;
    private final RTCConfiguration configuration;
    private final List<RtpSender> senders = new ArrayList<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private PeerConnectionState connectionState = PeerConnectionState.NEW;

    PeerConnection(RTCConfiguration configuration, Observer observer) {
        this.configuration = configuration;
        this.observer = observer;
        Logging.log(Logging.Severity.LS_INFO, "PeerConnection", "created with " + configuration.iceServers.size() + " ICE servers");
    }

    /**
     * Ignores streamIds and sends no media, whereas WebRTC also attaches the track to those stream
     * ids.
     */
    public RtpSender addTrack(MediaStreamTrack track, List<String> streamIds) {
        RtpSender sender = new RtpSender(track);
        senders.add(sender);
        return sender;
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        // Constraints are ignored and the offer is always the fixed SDP, whereas WebRTC builds the
        // offer from the added tracks.
        SIGNALING_THREAD.execute(() -> sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, SDP)));
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        SIGNALING_THREAD.execute(() -> {
            if (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
                sdpObserver.onCreateFailure("no remote offer");
            } else {
                sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, SDP));
            }
        });
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription description) {
        SIGNALING_THREAD.execute(() -> {
            localDescription = description;
            sdpObserver.onSetSuccess();
            observer.onIceGatheringChange(IceGatheringState.GATHERING);
            // Always gathers this one fixed candidate and never reports a failure, whereas WebRTC
            // gathers candidates from local interfaces and the configured ICE servers.
            observer.onIceCandidate(new IceCandidate("0", 0, "candidate:1 1 udp 2122260223 localhost 9 typ host"));
            observer.onIceGatheringChange(IceGatheringState.COMPLETE);
            connectIfReady();
        });
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription description) {
        SIGNALING_THREAD.execute(() -> {
            remoteDescription = description;
            sdpObserver.onSetSuccess();
            connectIfReady();
        });
    }

    public boolean addIceCandidate(IceCandidate candidate) {
        // Ignores the candidate and always returns true, whereas WebRTC applies it to the
        // connection.
        return true;
    }

    public PeerConnectionState connectionState() {
        return connectionState;
    }

    private void connectIfReady() {
        if (localDescription != null && remoteDescription != null && connectionState == PeerConnectionState.NEW) {
            changeState(PeerConnectionState.CONNECTING, IceConnectionState.CHECKING);
            changeState(PeerConnectionState.CONNECTED, IceConnectionState.CONNECTED);
        }
    }

    private void changeState(PeerConnectionState state, IceConnectionState iceState) {
        connectionState = state;
        observer.onIceConnectionChange(iceState);
        observer.onConnectionChange(state);
    }

    public void close() {
        // Closes asynchronously on the signaling thread, whereas WebRTC's close blocks until the
        // connection is closed.
        SIGNALING_THREAD.execute(() -> {
            if (connectionState != PeerConnectionState.CLOSED) {
                changeState(PeerConnectionState.CLOSED, IceConnectionState.CLOSED);
            }
        });
    }

    /** Closes the connection; the stand-in holds no native resources to free. */
    public void dispose() {
        close();
    }
}
