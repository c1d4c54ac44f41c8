// Stand-in for WebRTC (org.webrtc). WebRTC is a media engine and renderer whose Android build ships
// native libraries for devices, not for a JVM host; this plain stand-in lets the playback code run: it
// writes an offer whose m-lines follow the transceivers added, keeps the local and remote descriptions,
// and once a remote answer is set reports a remote stream with one video track. No media flows.
package org.webrtc;

import android.content.Context;

/** Makes peer connections. */
public class PeerConnectionFactory {
    private boolean disposed;

    private PeerConnectionFactory() {
    }

    /** Nothing to load: this engine has no native library. */
    public static void initialize(InitializationOptions options) {
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Returns null once the factory is disposed. */
    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration configuration,
            PeerConnection.Observer observer) {
        return disposed ? null : new PeerConnection(observer);
    }

    public void dispose() {
        disposed = true;
    }

    public static class InitializationOptions {
        private InitializationOptions() {
        }

        public static Builder builder(Context context) {
            return new Builder();
        }

        public static class Builder {
            private Builder() {
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions();
            }
        }
    }

    /** Network options; the defaults. */
    public static class Options {
    }

    public static class Builder {
        private Builder() {
        }

        public Builder setOptions(Options options) {
            return this;
        }

        public Builder setVideoEncoderFactory(DefaultVideoEncoderFactory factory) {
            return this;
        }

        public Builder setVideoDecoderFactory(DefaultVideoDecoderFactory factory) {
            return this;
        }

        public PeerConnectionFactory createPeerConnectionFactory() {
            return new PeerConnectionFactory();
        }
    }
}
