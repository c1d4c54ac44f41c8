// Stand-in for WebRTC (org.webrtc). WebRTC is a media engine and renderer whose Android build ships
// native libraries for devices, not for a JVM host; this plain stand-in lets the playback code run: it
// writes an offer whose m-lines follow the transceivers added, keeps the local and remote descriptions,
// and once a remote answer is set reports a remote stream with one video track. No media flows.
package org.webrtc;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A connection to one remote peer. Every result and event is reported on the calling thread,
 * before the call returns.
 */
public class PeerConnection {
    public enum SdpSemantics {
        UNIFIED_PLAN
    }

    public enum SignalingState {
        STABLE,
        HAVE_LOCAL_OFFER,
        CLOSED
    }

    public enum IceGatheringState {
        /** Gathering is over; this engine has no network, so there are no candidates. */
        COMPLETE
    }

    public enum IceConnectionState {
        CONNECTED,
        CLOSED
    }

    public enum PeerConnectionState {
        CONNECTED,
        CLOSED
    }

    /** A STUN or TURN server. */
    public static class IceServer {
        private IceServer() {
        }
    }

    public static class RTCConfiguration {
        public final List<IceServer> iceServers;
        public SdpSemantics sdpSemantics = SdpSemantics.UNIFIED_PLAN;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    /** Gets the connection's events. */
    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onConnectionChange(PeerConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Observer observer;
    private final List<RtpTransceiver> transceivers = new ArrayList<>();
    private SignalingState signalingState = SignalingState.STABLE;
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private boolean remoteStreamReported;

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    /** Adds a media section; its mid is its index. */
    public RtpTransceiver addTransceiver(MediaStreamTrack.MediaType mediaType,
            RtpTransceiver.RtpTransceiverInit init) {
        RtpTransceiver transceiver = new RtpTransceiver(mediaType, init.direction,
                String.valueOf(transceivers.size()));
        transceivers.add(transceiver);
        observer.onRenegotiationNeeded();
        return transceiver;
    }

    /** Writes an offer with one m-line per transceiver, in the order they were added. */
    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (signalingState == SignalingState.CLOSED) {
            sdpObserver.onCreateFailure("The peer connection is closed.");
            return;
        }
        StringBuilder bundle = new StringBuilder("a=group:BUNDLE");
        for (RtpTransceiver transceiver : transceivers) {
            bundle.append(' ').append(transceiver.mid);
        }
        String iceUfrag = randomToken(4);
        String icePwd = randomToken(24);
        StringBuilder fingerprint = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            fingerprint.append(i == 0 ? "" : ":")
                    .append(String.format(Locale.ROOT, "%02X", RANDOM.nextInt(256)));
        }
        StringBuilder sdp = new StringBuilder()
                .append("v=0\r\n")
                .append("o=- ").append(Math.abs(RANDOM.nextLong())).append(" 2 IN IP4 127.0.0.1\r\n")
                .append("s=-\r\n")
                .append("t=0 0\r\n")
                .append(bundle).append("\r\n")
                .append("a=msid-semantic: WMS\r\n");
        for (RtpTransceiver transceiver : transceivers) {
            boolean video = transceiver.mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO;
            int payload = video ? 96 : 111;
            sdp.append("m=").append(transceiver.mediaType.sdpName)
                    .append(" 9 UDP/TLS/RTP/SAVPF ").append(payload).append("\r\n")
                    .append("c=IN IP4 0.0.0.0\r\n")
                    .append("a=rtcp:9 IN IP4 0.0.0.0\r\n")
                    .append("a=ice-ufrag:").append(iceUfrag).append("\r\n")
                    .append("a=ice-pwd:").append(icePwd).append("\r\n")
                    .append("a=fingerprint:sha-256 ").append(fingerprint).append("\r\n")
                    .append("a=setup:actpass\r\n")
                    .append("a=mid:").append(transceiver.mid).append("\r\n")
                    .append("a=").append(transceiver.direction.sdpName).append("\r\n")
                    .append("a=rtcp-mux\r\n")
                    .append(video ? "a=rtpmap:96 H264/90000\r\n" : "a=rtpmap:111 opus/48000/2\r\n");
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp.toString()));
    }

    /** Takes an offer of this side; the connection then waits for the answer. */
    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription description) {
        if (signalingState == SignalingState.CLOSED) {
            sdpObserver.onSetFailure("The peer connection is closed.");
            return;
        }
        if (description.type != SessionDescription.Type.OFFER) {
            sdpObserver.onSetFailure("Only an offer can be set as the local description.");
            return;
        }
        localDescription = description;
        signalingState = SignalingState.HAVE_LOCAL_OFFER;
        observer.onSignalingChange(signalingState);
        observer.onIceGatheringChange(IceGatheringState.COMPLETE);
        sdpObserver.onSetSuccess();
    }

    /**
     * Takes the remote answer to the local offer. Its m-lines must name the same kinds in the same
     * order as the offer's. The first time an answer sends video, a remote stream with one video
     * track is reported.
     */
    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription description) {
        if (signalingState != SignalingState.HAVE_LOCAL_OFFER
                || description.type != SessionDescription.Type.ANSWER) {
            sdpObserver.onSetFailure("Expected an answer to the local offer, in state " + signalingState);
            return;
        }
        List<String[]> offered = mediaSections(localDescription.description);
        List<String[]> answered = mediaSections(description.description);
        boolean sameKinds = offered.size() == answered.size();
        for (int i = 0; sameKinds && i < offered.size(); i++) {
            sameKinds = offered.get(i)[0].equals(answered.get(i)[0]);
        }
        if (!sameKinds) {
            sdpObserver.onSetFailure("The answer's m-lines do not match the offer's.");
            return;
        }
        remoteDescription = description;
        signalingState = SignalingState.STABLE;
        observer.onSignalingChange(signalingState);
        boolean sendsVideo = false;
        for (String[] section : answered) {
            sendsVideo |= section[0].equals("video") && section[1].startsWith("send");
        }
        if (sendsVideo && !remoteStreamReported) {
            remoteStreamReported = true;
            MediaStream stream = new MediaStream();
            stream.videoTracks.add(new VideoTrack());
            observer.onAddTrack(new RtpReceiver(), new MediaStream[] {stream});
            observer.onAddStream(stream);
        }
        sdpObserver.onSetSuccess();
        observer.onIceConnectionChange(IceConnectionState.CONNECTED);
        observer.onConnectionChange(PeerConnectionState.CONNECTED);
    }

    /** Closes the connection; later calls fail. */
    public void dispose() {
        if (signalingState == SignalingState.CLOSED) {
            return;
        }
        signalingState = SignalingState.CLOSED;
        observer.onSignalingChange(signalingState);
        observer.onIceConnectionChange(IceConnectionState.CLOSED);
        observer.onConnectionChange(PeerConnectionState.CLOSED);
    }

    /** Each m-line's media kind and direction ("sendrecv" when the section names none). */
    private static List<String[]> mediaSections(String sdp) {
        List<String[]> sections = new ArrayList<>();
        for (String line : sdp.split("\r?\n")) {
            if (line.startsWith("m=")) {
                int end = line.indexOf(' ');
                sections.add(new String[] {line.substring(2, end < 0 ? line.length() : end), "sendrecv"});
            } else if (!sections.isEmpty() && (line.equals("a=sendrecv") || line.equals("a=sendonly")
                    || line.equals("a=recvonly") || line.equals("a=inactive"))) {
                sections.get(sections.size() - 1)[1] = line.substring(2);
            }
        }
        return sections;
    }

    private static String randomToken(int length) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        StringBuilder token = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            token.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        return token.toString();
    }
}
