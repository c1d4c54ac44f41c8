/*
 * Overrides WebRTC PeerConnection.Observer callbacks so that each one only writes a debug log
 * line. The class is open, so a subclass can override just the events it needs to act on. Each
 * message begins with the tag as a prefix. Callbacks that report a state or flag also append the
 * new value, so logcat shows the sequence of signaling, ICE and connection state changes.
 */
package com.elrelix.iot.poweros_pd.videoview

import android.util.Log
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.RtpReceiver

/**
 * peerconnection 事件
 */
open class PeerConnectionObserver : PeerConnection.Observer {
    companion object {
        /**
         * Passed both as the log tag and as the message prefix, so each logcat line shows it
         * twice.
         */
        private const val TAG = "PeerConnectionObserver->"
    }
    /**
     * Triggered when a new ICE candidate has been found.
     */
    override fun onIceCandidate(iceCandidate: IceCandidate?) {
        // The candidate is only logged here. A subclass that must send candidates to the remote
        // side has to override this method.
        Log.d(TAG, TAG + "onIceCandidate")
    }

    /**
     * Triggered when a data channel has been opened.
     *
     * @param dataChannel
     */
    override fun onDataChannel(dataChannel: DataChannel?) {
        Log.d(TAG, TAG + "onDataChannel")
    }

    override fun onIceConnectionReceivingChange(receiving:Boolean) {
        Log.d(TAG, TAG + "onIceConnectionReceivingChange:" + receiving)
    }

    override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState) {
        // Logs states such as CHECKING, CONNECTED or FAILED as the ICE agent moves between them.
        Log.d(TAG, TAG + "onIceConnectionChange:" + iceConnectionState)
    }

    override fun onConnectionChange(newState: PeerConnection.PeerConnectionState) {
        Log.d(TAG, TAG + "onConnectionChange:" + newState)
    }

    override fun onIceGatheringChange(newState: PeerConnection.IceGatheringState?) {
        Log.d(TAG, TAG + "onIceGatheringChange:" + newState)
    }

    /**
     * Triggered when media is received on a new stream from remote peer.
     *
     * @param mediaStream
     */
    override fun onAddStream(mediaStream: MediaStream?) {
        Log.d(TAG, TAG + "onAddStream")
    }

    override fun onSignalingChange(newState: PeerConnection.SignalingState?) {
        Log.d(TAG, TAG + "onSignalingChange:" + newState)
    }

    /**
     * Removed candidates are not tracked here, so nothing is undone in the base class.
     */
    override fun onIceCandidatesRemoved(candidates: Array<IceCandidate?>?) {
        Log.d(TAG, TAG + "onIceCandidatesRemoved")
    }

    override fun onRemoveStream(mediaStream: MediaStream?) {
        Log.d(TAG, TAG + "onRemoveStream")
    }

    /**
     * No new offer is created here. Renegotiation only takes place if a subclass overrides this
     * method.
     */
    override fun onRenegotiationNeeded() {
        Log.d(TAG, TAG + "onRenegotiationNeeded")
    }

    override fun onAddTrack(receiver: RtpReceiver?, mediaStream: Array<out MediaStream>?) {
        Log.d(TAG, TAG + "onDataChannel")
    }
}
