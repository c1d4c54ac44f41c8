/*
 * Drives the camera patrol screen. It passes camera lookups, closing, movement and speed lists to
 * VideoControlModel, and starts playback of a camera's address. Addresses starting with "webrtc"
 * are pulled over a receive-only WebRTC peer connection: its offer is posted through
 * WebrtcPlayerApiWapper, and the answer is reordered to match the offer before it is applied.
 * Other addresses play in the binding's videoView. The WebRTC path reports its result to the
 * screen by posting VideoPlayerEvent on EventBus. Each playStart also starts a one-minute camera
 * heartbeat that stopHeartbeat ends, and onDestory releases the peer connection and then its
 * factory.
 */
package com.elrelix.iot.poweros_pd.mvp.presenter

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View

import com.elrelix.iot.poweros_pd.apiWapper.WebrtcPlayerApiWapper
import com.elrelix.iot.poweros_pd.base.BasePresenter
import com.elrelix.iot.poweros_pd.data.CameraSpeed
import com.elrelix.iot.poweros_pd.data.SrsRequestBean
import com.elrelix.iot.poweros_pd.data.VideoAddress
import com.elrelix.iot.poweros_pd.databinding.ActivityVideocontrolBinding
import com.elrelix.iot.poweros_pd.event.VideoPlayerEvent
import com.elrelix.iot.poweros_pd.mvp.contract.VideoControlContract
import com.elrelix.iot.poweros_pd.mvp.model.VideoControlModel
import com.elrelix.iot.poweros_pd.videoview.PeerConnectionObserver
import com.elrelix.iot.poweros_pd.videoview.SdpAdapter
import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.MediaStreamTrack
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RtpTransceiver
import org.webrtc.SessionDescription

/**
 * 视频巡控
 */
class VideoControlPresenter(mView: VideoControlContract.IView) : BasePresenter<VideoControlContract.IView, VideoControlModel>(mView),
    VideoControlContract.IPresenter {

    val TAG = "VideoControlPresenter"
    /**
     * Created by each initPullRTC call and disposed in onDestory after the connection built from
     * it.
     */
    private var peerConnectionFactory : PeerConnectionFactory? = null
    /**
     * Read by play when the answer arrives, so it must be set before any answer is applied.
     */
    private var pullConnection : PeerConnection? = null // the peer connection
    /**
     * Heartbeat subscription; it is lateinit, so stopHeartbeat must only run after cameraHeartbeat
     * has assigned it.
     */
    private lateinit var subscribe : Disposable
    /**
     * Set true by cameraHeartbeat and false by stopHeartbeat.
     */
    var isStartHeart = false

    init {
        registerModel(VideoControlModel::class.java)
    }

    override fun initData() {
        model!!.initData()
    }

    override fun findVideoAddress(cameraId: Int) {
        model!!.getVideoAddress(cameraId)
    }

    override fun getVideoAddress(): VideoAddress {
        // Both !! throw if the model has no address yet, so call this only after the address
        // lookup has filled it.
        return model!!.videoAddress!!
    }

    override fun closeCarmera(cameraId: Int) {
        model!!.closeCarmera(cameraId)
    }

    override fun playStart(binding: ActivityVideocontrolBinding, videoAddress: VideoAddress, cameraId: Int,eglBaseContext: EglBase.Context) {
        // A blank address skips playback entirely, but the heartbeat below still starts.
        if (videoAddress.address.isNotBlank()) {
            Log.d(TAG, "videoAddress.address==${videoAddress.address}")
            binding.aviloading.show()
            if (videoAddress.address.startsWith("webrtc")) {
                // The view is cast to Context, so the object implementing the view contract must
                // be a Context.
                initPullRTC(binding, mView as Context, eglBaseContext, videoAddress.address)
            } else {
                // Addresses not starting with "webrtc" play in the VideoView, and the WebRTC
                // render surface is hidden.
                binding.videoView.visibility = View.VISIBLE
                binding.videoView.setVideoPath(Uri.parse(videoAddress.address))
                binding.videoSurfaceRender.visibility = View.INVISIBLE
                binding.videoView.isPlaying
            }
        }
        cameraHeartbeat(cameraId)
    }

    private fun initPullRTC(binding: ActivityVideocontrolBinding, context: Context,  eglBaseContext: EglBase.Context,videoUrl:String) {
        // Global WebRTC initialization runs before any factory is built and is repeated on every
        // WebRTC playback.
        PeerConnectionFactory.initialize(
            PeerConnectionFactory.InitializationOptions.builder(context)
                .createInitializationOptions()
        )

        val options = PeerConnectionFactory.Options()
        val videoEncoderFactory = DefaultVideoEncoderFactory(
            eglBaseContext,
            true, /* enableIntelVp8Encoder */
            true
        )
        val videoDecoderFactory = DefaultVideoDecoderFactory(eglBaseContext)
        peerConnectionFactory = PeerConnectionFactory.builder()
            .setOptions(options)
            .setVideoEncoderFactory(videoEncoderFactory)
            .setVideoDecoderFactory(videoDecoderFactory)
            .createPeerConnectionFactory()

        // iceServers
        val iceServers = emptyList<PeerConnection.IceServer>()
        // With no ICE servers configured, only host candidates are gathered.
        val rtcConfig = PeerConnection.RTCConfiguration(iceServers)
        // Unified Plan gives each transceiver added below its own m= section in the offer.
        rtcConfig.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN

        val peerConnection = peerConnectionFactory?.createPeerConnection(
            rtcConfig,
            object : PeerConnectionObserver() {

                // Only the first video track is rendered, and the success event is posted once it
                // is attached; a stream without video posts nothing.
                override fun onAddStream(mediaStream: MediaStream?) {
                    super.onAddStream(mediaStream)
                    mediaStream?.let {
                        if (it.videoTracks.isNotEmpty()) {
                            it.videoTracks[0].addSink(binding.videoSurfaceRender)
                            EventBus.getDefault().post(VideoPlayerEvent(true))

                        }
                    }
                }

            }
        )?.apply {
            // Video is added before audio, so the offer lists m=video first; convertAnswerSdp
            // later puts the answer in that same order.
            addTransceiver(
                MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO,
                RtpTransceiver.RtpTransceiverInit(RtpTransceiver.RtpTransceiverDirection.RECV_ONLY)
            )
            addTransceiver(
                MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO,
                RtpTransceiver.RtpTransceiverInit(RtpTransceiver.RtpTransceiverDirection.RECV_ONLY)
            )
        }

        peerConnection?.let { connection ->
            connection.createOffer(object : SdpAdapter("createOffer") {
                override fun onCreateSuccess(description: SessionDescription?) {
                    super.onCreateSuccess(description)
                    description?.let {
                        if (it.type == SessionDescription.Type.OFFER) {
                            val offerSdp = it.description
                            // The local description is set to this offer before the request, so
                            // the answer applied in play pairs with it.
                            connection.setLocalDescription(SdpAdapter("setLocalDescription"), it)
                            val postEntity = SrsRequestBean(videoUrl,  offerSdp)
                            play(offerSdp, postEntity)
                        }
                    }
                }
            }, MediaConstraints())
        }
        // Stored so play can apply the server's answer to this connection.
        pullConnection = peerConnection
    }

    @SuppressLint("CheckResult")
    fun play(offerSdp: String, srsBean: SrsRequestBean) {
        // The request runs on the IO scheduler and the answer is applied on the main thread.
        // A failure ends the view's loading with its notice; playback is not retried.
        WebrtcPlayerApiWapper.instance.pullStream(srsBean)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                Log.d(TAG, "onNext=${Gson().toJson(it)}")
                // The answer's media sections must follow the offer's order, so the answer is
                // reordered before it becomes the remote description.
                val answerSdp = SessionDescription(SessionDescription.Type.ANSWER, convertAnswerSdp(offerSdp, it.sdp))
                pullConnection!!.setRemoteDescription(SdpAdapter("setRemoteDescription"), answerSdp)

            }, {
                Log.d(TAG, "onError:" + it.message)
                EventBus.getDefault().post(VideoPlayerEvent(false))
            })
    }


    override fun cameraHeartbeat(cameraId: Int) {
        isStartHeart = true
        // Observable.interval first fires after one minute and then every minute after that,
        // calling the model's heartbeat on the main thread.
        subscribe = Observable.interval(1,TimeUnit.MINUTES).observeOn(AndroidSchedulers.mainThread()).subscribe {
            model!!.cameraHeartbeat(cameraId)
        }
    }

    override fun stopHeartbeat() {
        isStartHeart = false
        subscribe.dispose()
    }

    override fun moveCamera(cameraId: Int, command: String, speed: Int) {
        model!!.moveCamera(cameraId, command, speed)
    }

    override fun getSpeedList(): ArrayList<CameraSpeed> {
        return model!!.speedList
    }

    /** Reorders the media sections of the answer so they follow the order of the offer. */
    private fun convertAnswerSdp(offerSdp: String, answerSdp: String?) : String {
        // A null or blank answer yields an empty string rather than an exception.
        if (answerSdp.isNullOrBlank()) return ""
        var answerPlanB = answerSdp
        val offerVideoIndex = offerSdp.indexOf("m=video")
        val offerAudioIndex = offerSdp.indexOf("m=audio")
        // If either SDP lacks a video or an audio section, the answer is returned unchanged.
        if (offerVideoIndex == -1 || offerAudioIndex == -1) return answerPlanB
        val answerVideoIndex = answerPlanB.indexOf("m=video")
        val answerAudioIndex = answerPlanB.indexOf("m=audio")
        if (answerVideoIndex == -1 || answerAudioIndex == -1) return answerPlanB
        val offerVideoFirst = offerVideoIndex < offerAudioIndex
        val answerVideoFirst = answerVideoIndex < answerAudioIndex
        // Example: the offer has m=video at 100 and m=audio at 300, so video is first. The answer
        // has m=audio at 80 and m=video at 250. The flags differ, so the result is the first 80
        // characters, then the text from 250 to the end, then the text from 80 to 250. Video now
        // comes first.
        if (offerVideoFirst != answerVideoFirst) {
            // Holds whichever section comes first in the answer, which is not necessarily the
            // video one.
            val videoMediaSdp =
                answerPlanB.substring(
                    Math.min(answerVideoIndex, answerAudioIndex),
                    Math.max(answerVideoIndex, answerAudioIndex)
                )
            // Runs to the end of the text, so any lines after the second section move with it.
            val audioMediaSdp =
                answerPlanB.substring(
                    Math.max(answerVideoIndex, answerAudioIndex),
                    answerPlanB.length
                )
            answerPlanB =
                answerPlanB.substring(0, Math.min(answerVideoIndex, answerAudioIndex))
            answerPlanB = answerPlanB + audioMediaSdp
            answerPlanB = answerPlanB + videoMediaSdp
        }
        return answerPlanB
    }

    override fun onDestory() {
        // The connection is disposed before the factory that created it.
        pullConnection?.dispose()
        peerConnectionFactory?.dispose()
    }

}
