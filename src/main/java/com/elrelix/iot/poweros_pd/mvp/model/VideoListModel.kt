/*
 * Loads a station's camera photo list into photoList and filters it locally into photoHistoryList
 * for one camera and date. getCameraListPhoto must succeed before checkHistory, which reads only
 * photoList and makes no request of its own. Both report through EventBus with status-only events,
 * so subscribers read the lists from this model.
 */
package com.elrelix.iot.poweros_pd.mvp.model

import android.util.Log

import com.elrelix.iot.poweros_pd.apiWapper.CommonApiWapper
import com.elrelix.iot.poweros_pd.base.BaseModel
import com.elrelix.iot.poweros_pd.data.CameraInfo
import com.elrelix.iot.poweros_pd.data.CameraPhotoInfo
import com.elrelix.iot.poweros_pd.event.CameraInfoEvent
import com.elrelix.iot.poweros_pd.event.CameraInfoHistoryEvent
import com.elrelix.iot.poweros_pd.mvp.contract.VideoListContract
import com.elrelix.iot.poweros_pd.constant.ERROR_MSG
import com.elrelix.iot.poweros_pd.constant.ERROR_MSG_CODE
import com.elrelix.iot.poweros_pd.net.HttpRetrofitClient
import com.elrelix.iot.poweros_pd.utils.compareTimeIsEqual
import com.google.gson.Gson
import com.google.gson.JsonObject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class VideoListModel : BaseModel(), VideoListContract.IModel {
    val TAG = "VideoListModel"

    val photoList = ArrayList<CameraInfo>()
    val photoHistoryList = ArrayList<CameraPhotoInfo>()

    override fun initData(stationId: Int) {

        getCameraListPhoto(stationId)

    }

    override fun getCameraListPhoto(stationId: Int) {
        var jsonObject = JsonObject()
        jsonObject.addProperty("stationId", stationId)
        CommonApiWapper.getInstance().getCameraPhotoInfo(jsonObject)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<List<CameraInfo>> {
                override fun accept(list: List<CameraInfo>?) {
                    Log.d(TAG, "onNext=${Gson().toJson(list)}")
                    // Replaced as a whole on success. On failure the previous photos stay, so
                    // checkHistory keeps using them.
                    photoList.clear()
                    photoList.addAll(list!!)
                    EventBus.getDefault().post(CameraInfoEvent(isSuccess = true, errorMessage = null, code = null))
                }
            }, object : Consumer<Throwable> {
                override fun accept(e: Throwable?) {
                    Log.d(TAG, "onError:" + e!!.message)
                    if (e is HttpRetrofitClient.APIException) {
                        EventBus.getDefault().post(
                            CameraInfoEvent(
                                isSuccess = false,
                                errorMessage = e.msg,
                                code = e.code
                            )
                        )

                    } else {
                        EventBus.getDefault().post(CameraInfoEvent(isSuccess = false, errorMessage = ERROR_MSG, code = ERROR_MSG_CODE))
                    }
                }
            })

    }

    /**
     * Rebuilds photoHistoryList from the photos of every camera whose cameraId matches. If two
     * cameras share the id, their photos are combined.
     */
    override fun checkHistory(cameraId: Int, date: String) {
        photoHistoryList.clear()
        // With no photos loaded it returns after clearing, without posting CameraInfoHistoryEvent,
        // so a subscriber waiting for that event gets none.
        if (photoList.size <= 0) return

        for (camera in photoList) {
            if (camera.cameraId != cameraId) continue

            // an empty date selects every photo of the camera
            if (date.length == 0) {
                photoHistoryList.addAll(camera.cameraInfo)
                continue
            }

            for (photoinfo in camera.cameraInfo) {
                // A photo is kept when compareTimeIsEqual accepts the given date against its
                // reportTime.
                if (compareTimeIsEqual(date, photoinfo.reportTime)) {
                    photoHistoryList.add(photoinfo)
                }
            }
        }
        // Posted even when no photo matched, so an empty photoHistoryList with isSuccess true is a
        // normal outcome.
        EventBus.getDefault().post(CameraInfoHistoryEvent(isSuccess = true, errorMessage = null, code = null))
    }
}
