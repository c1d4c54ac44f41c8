/*
 * Serves video control for a camera. It requests a stream address, sends close, heartbeat and move
 * commands, and builds the speed choices, each request made by cameraId through CommonApiWapper.
 * Requests run on the io scheduler and are observed on the main thread. Only getVideoAddress
 * stores its result and posts an event; the close, heartbeat and move calls just log their
 * outcome.
 */
package com.elrelix.iot.poweros_pd.mvp.model

import android.util.Log

import com.elrelix.iot.poweros_pd.apiWapper.CommonApiWapper
import com.elrelix.iot.poweros_pd.base.BaseModel
import com.elrelix.iot.poweros_pd.constant.Speed_Middle
import com.elrelix.iot.poweros_pd.constant.Speed_Quick
import com.elrelix.iot.poweros_pd.constant.Speed_Slow
import com.elrelix.iot.poweros_pd.data.CameraSpeed
import com.elrelix.iot.poweros_pd.data.VideoAddress
import com.elrelix.iot.poweros_pd.event.VideoAddressEvent
import com.elrelix.iot.poweros_pd.mvp.contract.VideoControlContract
import com.elrelix.iot.poweros_pd.constant.ERROR_MSG
import com.elrelix.iot.poweros_pd.constant.ERROR_MSG_CODE
import com.elrelix.iot.poweros_pd.net.HttpRetrofitClient
import com.google.gson.Gson
import com.google.gson.JsonObject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class VideoControlModel : BaseModel(), VideoControlContract.IModel {

    val TAG = "VideoControlModel"

    /**
     * Null until the first successful getVideoAddress, then holds the latest address returned.
     */
    var videoAddress: VideoAddress? = null

    /**
     * Filled only by initData, in the order Speed_Slow, Speed_Middle, Speed_Quick, each paired
     * with its label.
     */
    val speedList = ArrayList<CameraSpeed>()

    /**
     * Appends without clearing, so calling it twice leaves six entries with each speed listed
     * twice.
     */
    override fun initData() {
        speedList.add(CameraSpeed("慢速", Speed_Slow))
        speedList.add(CameraSpeed("中速", Speed_Middle))
        speedList.add(CameraSpeed("快速", Speed_Quick))
    }


    /**
     * On success the address is stored and posted in VideoAddressEvent. The failure event carries
     * a null videoAddress, so subscribers must check isSuccess before using it.
     */
    override fun getVideoAddress(cameraId: Int) {
        var jsonObject = JsonObject()
        jsonObject.addProperty("cameraId", cameraId)
        CommonApiWapper.getInstance().getVideoAddress(jsonObject)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<VideoAddress> {
                override fun accept(t: VideoAddress?) {
                    Log.d(TAG, "onNext=${Gson().toJson(t)}")
                    videoAddress = t
                    EventBus.getDefault().post(
                        VideoAddressEvent(
                            isSuccess = true,
                            errorMessage = null,
                            code = null,
                            videoAddress = t
                        )
                    )
                }
            }, object : Consumer<Throwable> {
                override fun accept(e: Throwable?) {
                    Log.d(TAG, "onError:" + e!!.message)
                    // A failure event carries the server's msg and code, or ERROR_MSG and
                    // ERROR_MSG_CODE for other errors; the previous videoAddress is kept.
                    if (e is HttpRetrofitClient.APIException) {
                        EventBus.getDefault().post(
                            VideoAddressEvent(
                                isSuccess = false,
                                errorMessage = e.msg,
                                code = e.code,
                                videoAddress = null
                            )
                        )
                    } else {
                        EventBus.getDefault().post(VideoAddressEvent(
                            isSuccess = false, errorMessage = ERROR_MSG, code = ERROR_MSG_CODE, videoAddress = null))
                    }
                }
            })
    }

    /**
     * Neither the result nor an error reaches the caller or any subscriber beyond a log line, so
     * the screen gets no signal when a close fails.
     */
    override fun closeCarmera(cameraId: Int) {
        var jsonObject = JsonObject()
        jsonObject.addProperty("cameraId", cameraId)
        CommonApiWapper.getInstance().closeVideo(jsonObject)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<String> {
                override fun accept(t: String?) {
                    Log.d(TAG, "onNext=${Gson().toJson(t)}")
                }
            }, object : Consumer<Throwable> {
                override fun accept(e: Throwable?) {
                    Log.d(TAG, "onError:" + e!!.message)
                }
            })

    }

    /**
     * Follows the same pattern as closeCarmera. It sends one request per call, so any repetition
     * is left to the caller.
     */
    override fun cameraHeartbeat(cameraId: Int) {
        var jsonObject = JsonObject()
        jsonObject.addProperty("cameraId", cameraId)
        CommonApiWapper.getInstance().cameraHeartbeat(jsonObject)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<String> {
                override fun accept(t: String?) {
                    Log.d(TAG, "onNext=${Gson().toJson(t)}")
                }
            }, object : Consumer<Throwable> {
                override fun accept(e: Throwable?) {
                    Log.d(TAG, "onError:" + e!!.message)
                }
            })
    }

    /**
     * Sends cameraId, the ptzcmd command text and the speed as given, without checking them. Any
     * Int speed, including values not in speedList, is passed on unchanged.
     */
    override fun moveCamera(cameraId: Int, command: String, speed: Int) {
        var jsonObject = JsonObject()
        jsonObject.addProperty("cameraId", cameraId)
        jsonObject.addProperty("ptzcmd", command)
        jsonObject.addProperty("speed", speed)
        Log.d(TAG, jsonObject.toString())
        CommonApiWapper.getInstance().moveCamera(jsonObject)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<String> {
                override fun accept(t: String?) {
                    Log.d(TAG, "onNext=${Gson().toJson(t)}")
                }
            }, object : Consumer<Throwable> {
                override fun accept(e: Throwable?) {
                    Log.d(TAG, "onError:" + e!!.message)
                }
            })
    }
}
