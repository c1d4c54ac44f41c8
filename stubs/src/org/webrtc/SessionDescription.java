// Stand-in for WebRTC (org.webrtc). WebRTC is a media engine and renderer whose Android build ships
// native libraries for devices, not for a JVM host; this plain stand-in lets the playback code run: it
// writes an offer whose m-lines follow the transceivers added, keeps the local and remote descriptions,
// and once a remote answer is set reports a remote stream with one video track. No media flows.
package org.webrtc;

/** An SDP text and whether it is an offer or an answer. */
public class SessionDescription {
    public enum Type {
        OFFER,
        ANSWER
    }

    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }
}
