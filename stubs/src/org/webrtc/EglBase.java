// Stand-in for WebRTC (org.webrtc). WebRTC is a media engine and renderer whose Android build ships
// native libraries for devices, not for a JVM host; this plain stand-in lets the playback code run: it
// writes an offer whose m-lines follow the transceivers added, keeps the local and remote descriptions,
// and once a remote answer is set reports a remote stream with one video track. No media flows.
package org.webrtc;

/** The GL context that decoders and renderers share; this engine draws nothing, so it is a token. */
public class EglBase {
    /** A shared GL context. */
    public interface Context {
    }

    private final Context context = new Context() {
    };

    private EglBase() {
    }

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return context;
    }

    /** Releases the GL context; this engine holds none. */
    public void release() {
    }
}
