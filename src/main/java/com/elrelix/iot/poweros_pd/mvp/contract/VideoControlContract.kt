/*
 * Declares the roles for live camera viewing and control. The presenter looks up a camera's video
 * address, plays it into the screen binding with a WebRTC EGL context, moves the camera by command
 * and speed, starts and stops a heartbeat, and closes the camera. The model performs the matching
 * requests for the address, movement, heartbeat and closing.
 */
package com.elrelix.iot.poweros_pd.mvp.contract

import com.elrelix.iot.poweros_pd.base.IBaseModel
import com.elrelix.iot.poweros_pd.base.IBasePresenter
import com.elrelix.iot.poweros_pd.base.IBaseView
import com.elrelix.iot.poweros_pd.data.CameraSpeed
import com.elrelix.iot.poweros_pd.data.VideoAddress
import com.elrelix.iot.poweros_pd.databinding.ActivityVideocontrolBinding

import org.webrtc.EglBase

interface VideoControlContract {
    interface IView : IBaseView {
    }

    interface IPresenter : IBasePresenter {
        fun initData()
        fun findVideoAddress(cameraId: Int)
        fun getSpeedList(): ArrayList<CameraSpeed>
        fun getVideoAddress(): VideoAddress
        fun playStart(binding: ActivityVideocontrolBinding, videoAddress: VideoAddress, cameraId: Int, eglBaseContext: EglBase.Context)

        fun moveCamera(cameraId: Int, command: String, speed: Int)
        fun cameraHeartbeat(cameraId: Int)
        fun stopHeartbeat()
        fun closeCarmera(cameraId: Int)
        fun onDestory()
    }

    interface IModel : IBaseModel {
        fun initData()
        fun getVideoAddress(cameraId: Int)
        fun moveCamera(cameraId: Int, command: String, speed: Int)

        fun cameraHeartbeat(cameraId: Int)
        fun closeCarmera(cameraId: Int)
    }
}
