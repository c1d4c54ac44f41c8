/*
 * Loads what one station screen shows: the station data, its alarm list, its info items and the
 * path of one camera photo, each requested by stationId through CommonApiWapper. Every request
 * runs on the io scheduler and is observed on the Android main thread. There its result is stored
 * in this model's fields and announced with an EventBus event, and a failure posts the same event
 * type with isSuccess false. initData starts four requests at once, so their events can arrive in
 * any order. generalInterrogation sends a command and, on success, requests the lists again and
 * posts a StationDataEvent that asks for a tip to be shown.
 */
package com.elrelix.iot.poweros_pd.mvp.model

import android.util.Log

import com.elrelix.iot.poweros_pd.apiWapper.CommonApiWapper
import com.elrelix.iot.poweros_pd.base.BaseModel
import com.elrelix.iot.poweros_pd.data.AlarmInfoData
import com.elrelix.iot.poweros_pd.data.CameraInfo
import com.elrelix.iot.poweros_pd.data.StationData
import com.elrelix.iot.poweros_pd.data.StationInfo
import com.elrelix.iot.poweros_pd.event.StationAlarmListEvent
import com.elrelix.iot.poweros_pd.event.CameraInfoOnlyOneEvent
import com.elrelix.iot.poweros_pd.event.StationDataEvent
import com.elrelix.iot.poweros_pd.event.StationInfoEvent
import com.elrelix.iot.poweros_pd.mvp.contract.StationInfoDataContract
import com.elrelix.iot.poweros_pd.constant.ERROR_MSG
import com.elrelix.iot.poweros_pd.constant.ERROR_MSG_CODE
import com.elrelix.iot.poweros_pd.net.HttpRetrofitClient
import com.google.gson.Gson
import com.google.gson.JsonObject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

/**
 * The alarm and info events carry only status, so subscribers read the lists from warnList,
 * environmentList and terminalInfoList here.
 */
class StationInfoDataModel : BaseModel(), StationInfoDataContract.IModel {
    val TAG = "StationInfoDataModel"

    /**
     * Last data from getStationData or generalInterrogation. It is kept when a request fails, and
     * it is what the code "1" branch of generalInterrogation posts back.
     */
    var stationData: StationData? = null

    /**
     * Replaced as a whole on each successful alarm request and left unchanged when a request
     * fails.
     */
    var warnList: ArrayList<AlarmInfoData> = ArrayList()//预警列表
    /**
     * Holds at most the first eight items of the station info response; see getStationInfo.
     */
    var environmentList: ArrayList<StationInfo> = ArrayList()//环境检测列表
    /**
     * Holds the ninth station info item onward, so it stays empty when the response has eight
     * items or fewer.
     */
    var terminalInfoList: ArrayList<StationInfo> = ArrayList()//终端信息


    /**
     * The four requests do not wait on one another. Each posts its own event, so a screen must
     * handle them arriving in any order, with some failing while others succeed.
     */
    override fun initData(stationId: Int) {
        getStationData(stationId)
        getWarnningList(-1, 0, stationId)
        getStationInfo(stationId)
        getCameraListPhoto(stationId)
    }

    /**
     * Sends the fixed paging values pageNum -1 and pageSize 0, the same values initData and
     * generalInterrogation use.
     */
    override fun getWarnningList(stationId: Int) {
        getWarnningList(-1, 0, stationId)
    }

    override fun getStationData(stationId: Int) {
        var jsonObject = JsonObject()
        jsonObject.addProperty("stationId", stationId)

        CommonApiWapper.getInstance().getStationData(jsonObject)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<StationData> {
                override fun accept(data: StationData?) {
                    Log.d(TAG, "onNext=${Gson().toJson(data)}")
                    // Stored before posting, so the field already holds the new value when the
                    // event is sent.
                    stationData = data
                    EventBus.getDefault()
                        .post(
                            StationDataEvent(
                                isSuccess = true,
                                errorMessage = null,
                                code = null,
                                data = data,
                                tip = null
                            )
                        )
                }
            }, object : Consumer<Throwable> {
                override fun accept(e: Throwable?) {
                    Log.d(TAG, "onError:" + e!!.message)
                    // APIException gives the server's msg and code. Any other error, such as a
                    // transport failure, gives ERROR_MSG and ERROR_MSG_CODE.
                    if (e is HttpRetrofitClient.APIException) {
                        EventBus.getDefault()
                            .post(
                                StationDataEvent(
                                    isSuccess = false,
                                    errorMessage = e.msg,
                                    code = e.code,
                                    data = null,
                                    tip = null
                                )
                            )
                    } else {
                        EventBus.getDefault().post(StationDataEvent(
                            isSuccess = false, errorMessage = ERROR_MSG, code = ERROR_MSG_CODE, data = null, tip = null))
                    }
                }
            })
    }

    /**
     * Sends pageNum, pageSize and stationId as given. On the main thread the response list
     * replaces warnList, and then a status-only StationAlarmListEvent is posted.
     */
    override fun getWarnningList(pageNum: Int, pageSize: Int, stationId: Int) {
        var jsonObject = JsonObject()
        jsonObject.addProperty("pageNum", pageNum)
        jsonObject.addProperty("pageSize", pageSize)
        jsonObject.addProperty("stationId", stationId)
        Log.d(TAG, Gson().toJson(jsonObject))
        CommonApiWapper.getInstance().getAlarmList(jsonObject)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<List<AlarmInfoData>> {
                override fun accept(t: List<AlarmInfoData>?) {
                    Log.d(TAG, "onNext=${Gson().toJson(t)}")
                    // Clear followed by addAll keeps the same list object, so anything holding
                    // warnList sees the new content without needing a new reference.
                    warnList.clear()
                    warnList.addAll(t!!)
                    EventBus.getDefault().post(StationAlarmListEvent(isSuccess = true, errorMessage = null, code = null))
                }
            }, object : Consumer<Throwable> {
                override fun accept(e: Throwable?) {
                    Log.d(TAG, "onError:" + e!!.message)
                    if (e is HttpRetrofitClient.APIException) {
                        EventBus.getDefault()
                            .post(StationAlarmListEvent(isSuccess = false, errorMessage = e.msg, code = e.code))
                    } else {
                        EventBus.getDefault()
                            .post(StationAlarmListEvent(isSuccess = false, errorMessage = ERROR_MSG, code = ERROR_MSG_CODE))
                    }
                }
            })
    }

    /**
     * Splits the station info items by position. With 11 items, indexes 0 to 7 go to
     * environmentList and 8 to 10 go to terminalInfoList. With 5 items, all go to environmentList
     * and terminalInfoList ends empty.
     */
    override fun getStationInfo(stationId: Int) {
        var jsonObject = JsonObject()
        jsonObject.addProperty("stationId", stationId)
        Log.d(TAG, "getStationInfo")
        CommonApiWapper.getInstance().getStationInfo(jsonObject)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<List<StationInfo>> {
                override fun accept(t: List<StationInfo>?) {
                    Log.d(TAG, "onNext=${Gson().toJson(t)}")
                    // Both lists are cleared first, so a shorter response leaves no stale items
                    // from the previous one.
                    environmentList.clear()
                    terminalInfoList.clear()
                    t!!.forEachIndexed { index, stationInfo ->
                        if (index < 8)
                            environmentList.add(stationInfo)
                        else
                            terminalInfoList.add(stationInfo)

                    }
                    // Posted only after both lists are filled, so subscribers read complete lists.
                    EventBus.getDefault().post(StationInfoEvent(isSuccess = true, errorMessage = null, code = null))
                }
            }, object : Consumer<Throwable> {
                override fun accept(e: Throwable?) {
                    Log.d(TAG, "onError:" + e!!.message)
                    if (e is HttpRetrofitClient.APIException) {
                        EventBus.getDefault()
                            .post(StationInfoEvent(isSuccess = false, errorMessage = e.msg, code = e.code))
                    } else {
                        EventBus.getDefault()
                            .post(StationInfoEvent(isSuccess = false, errorMessage = ERROR_MSG, code = ERROR_MSG_CODE))
                    }
                }
            })

    }


    /**
     * Requests the camera photo list but keeps none of it; only one path is taken out and sent in
     * CameraInfoOnlyOneEvent.
     */
    override fun getCameraListPhoto(stationId: Int) {
        var jsonObject = JsonObject()
        jsonObject.addProperty("stationId", stationId)
        CommonApiWapper.getInstance().getCameraPhotoInfo(jsonObject)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<List<CameraInfo>> {
                override fun accept(list: List<CameraInfo>?) {
                    Log.d(TAG, "onNext=${Gson().toJson(list)}")

                    // Takes the path of the first photo of the first camera. It is an empty string
                    // when the list is empty or the first camera has no photos, so for
                    // [{cameraInfo: []}] the result is empty. Later cameras are never checked.
                    var path = if (list != null && list.size > 0 && list[0].cameraInfo != null && list[0].cameraInfo.size > 0)
                        list[0].cameraInfo[0].path
                    else ""


                    EventBus.getDefault().post(
                        CameraInfoOnlyOneEvent(
                            isSuccess = true, errorMessage = null, code = null, path = path
                        )
                    )
                }
            }, object : Consumer<Throwable> {
                override fun accept(e: Throwable?) {
                    Log.d(TAG, "onError:" + e!!.message)
                    if (e is HttpRetrofitClient.APIException) {
                        // Failures also send an empty path, the same value as a success with no
                        // photos, so only isSuccess tells the two cases apart.
                        EventBus.getDefault().post(
                            CameraInfoOnlyOneEvent(
                                isSuccess = false, errorMessage = e.msg, code = e.code, path = ""
                            )
                        )
                    } else {
                        EventBus.getDefault().post(CameraInfoOnlyOneEvent(
                            isSuccess = false, errorMessage = ERROR_MSG, code = ERROR_MSG_CODE, path = ""))
                    }
                }
            })

    }

    /**
     * Sends a command for the station. On success it stores the returned data, requests the alarm
     * list, station info and camera photo again, and then posts StationDataEvent with isShowTip
     * true and a fixed tip text.
     */
    override fun generalInterrogation(stationId: Int) {
        var jsonObject = JsonObject()
        jsonObject.addProperty("stationId", stationId)
        CommonApiWapper.getInstance().generalInterrogation(jsonObject)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<StationData> {
                override fun accept(data: StationData?) {
                    Log.d(TAG, "onNext=${Gson().toJson(data)}")
                    stationData = data
                    // These three requests are only started here. Their results come back on the
                    // main thread later, so their events follow the StationDataEvent posted below.
                    // getStationData is not called again because the returned data already
                    // replaces stationData.
                    getWarnningList(-1,0,stationId)
                    getStationInfo(stationId)
                    getCameraListPhoto(stationId)
                    EventBus.getDefault()
                        .post(
                            StationDataEvent(
                                isSuccess = true,
                                errorMessage = null,
                                code = null,
                                data = data,
                                isShowTip = true,
                                tip = "指令已下发，10s后自动刷新数据"
                            )
                        )
                }
            }, object : Consumer<Throwable> {
                override fun accept(e: Throwable?) {
                    Log.d(TAG, "onError:" + e!!.message)
                    if (e is HttpRetrofitClient.APIException) {
                        // code "1" is reported as success, keeping the last station data
                        if(e.code=="1"){
                            // Unlike the success path, this branch does not request the alarm
                            // list, station info or camera photo again. stationData may still be
                            // null here if no earlier fetch succeeded.
                            EventBus.getDefault().post(
                                StationDataEvent(
                                    isSuccess = true,
                                    errorMessage = e.msg,
                                    code = e.code,
                                    data = stationData,
                                    isShowTip = true,
                                    tip = "指令已下发，10s后自动刷新数据"
                                )
                            )
                        }else {
                            // Every failure here sets isShowTip true with a null tip, whereas
                            // getStationData leaves isShowTip at the event's default.
                            EventBus.getDefault().post(
                                StationDataEvent(
                                    isSuccess = false,
                                    errorMessage = e.msg,
                                    code = e.code,
                                    data = null,
                                    tip = null,
                                    isShowTip = true
                                )
                            )
                        }
                    } else {
                        EventBus.getDefault().post(StationDataEvent(isSuccess = false, errorMessage = ERROR_MSG,
                            code = ERROR_MSG_CODE, data = null, tip = null, isShowTip = true))
                    }
                }
            })
    }

}
