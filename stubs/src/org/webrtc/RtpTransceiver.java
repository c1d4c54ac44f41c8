// Stand-in for WebRTC (org.webrtc). WebRTC is a media engine and renderer whose Android build ships
// native libraries for devices, not for a JVM host; this plain stand-in lets the playback code run: it
// writes an offer whose m-lines follow the transceivers added, keeps the local and remote descriptions,
// and once a remote answer is set reports a remote stream with one video track. No media flows.
package org.webrtc;

/** One media section of the session: its kind, direction and mid. */
public class RtpTransceiver {
    public enum RtpTransceiverDirection {
        RECV_ONLY("recvonly");

        /** The direction attribute of its m-line. */
        final String sdpName;

        RtpTransceiverDirection(String sdpName) {
            this.sdpName = sdpName;
        }
    }

    public static class RtpTransceiverInit {
        final RtpTransceiverDirection direction;

        public RtpTransceiverInit(RtpTransceiverDirection direction) {
            this.direction = direction;
        }
    }

    final MediaStreamTrack.MediaType mediaType;
    final RtpTransceiverDirection direction;
    final String mid;

    RtpTransceiver(MediaStreamTrack.MediaType mediaType, RtpTransceiverDirection direction, String mid) {
        this.mediaType = mediaType;
        this.direction = direction;
        this.mid = mid;
    }
}
