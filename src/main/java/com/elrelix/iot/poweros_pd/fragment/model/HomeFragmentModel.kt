/*
 * Fetches the home screen's data through CommonApiWapper and reports each outcome on the default
 * EventBus. initData starts three independent requests for the station count, the first alarm page
 * and the visit history. Each request runs on an IO thread, is observed on the main thread and
 * posts its own event whether it succeeds or fails, so results can arrive in any order. Successful
 * alarm and history responses are copied into lists this model keeps, and subscribers read those
 * lists after the matching event arrives rather than from the event itself.
 */
package com.elrelix.iot.poweros_pd.fragment.model

import android.util.Log
import com.elrelix.iot.poweros_pd.apiWapper.CommonApiWapper
import com.elrelix.iot.poweros_pd.base.BaseModel
import com.elrelix.iot.poweros_pd.constant.ERROR_MSG
import com.elrelix.iot.poweros_pd.constant.ERROR_MSG_CODE
import com.elrelix.iot.poweros_pd.data.AlarmInfoData
import com.elrelix.iot.poweros_pd.data.CountStation
import com.elrelix.iot.poweros_pd.data.StationData
import com.elrelix.iot.poweros_pd.event.AlarmListEvent
import com.elrelix.iot.poweros_pd.event.CountStationEvent
import com.elrelix.iot.poweros_pd.event.FindStationVisitHistoryEvent
import com.elrelix.iot.poweros_pd.fragment.contract.HomeFragmentContract
import com.elrelix.iot.poweros_pd.net.HttpRetrofitClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class HomeFragmentModel : BaseModel(), HomeFragmentContract.IModel {

    private val TAG: String ="HomeFragmentModel"
    /**
     * Holds the alarm rows from the latest successful request. The getter hands out this same
     * instance, so holders see later refills, while setWarnList swaps the instance and earlier
     * holders keep the old one.
     */
    private var warnList = ArrayList<AlarmInfoData>()
    /**
     * Holds the visit-history stations, refilled in place the same way as warnList.
     */
    private var borwerList = ArrayList<StationData>()

    public fun getTAG(): String{
        return TAG
    }

    public fun getWarnList(): ArrayList<AlarmInfoData> {
        return warnList
    }

    public fun setWarnList(warnList: ArrayList<AlarmInfoData>) {
        this.warnList = warnList
    }

    public fun getBorwerList(): ArrayList<StationData> {
        return borwerList
    }

    public fun setBorwerList(borwerList: ArrayList<StationData>) {
        this.borwerList = borwerList
    }

    /**
     * The three requests are not chained and nothing cancels earlier ones, so calling this again
     * before they finish can post events from both rounds.
     */
    override fun initData() {
        getCountSation()
        getWarnningList(1,5)
        findVisitHistory()
    }


    override fun getCountSation() {
        var jsonObject = JsonObject()
        // The count is handed straight to subscribers through the event and is not kept in this model.
        CommonApiWapper.getInstance().getCountStation(jsonObject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<CountStation>{
                override fun accept(countStation: CountStation) {
                    Log.d(getTAG(), "onNext="+ Gson().toJson(countStation))
                    var counstationEvent = CountStationEvent(
                        isSuccess = true, code = null,msg = null,countStation=countStation)
                    org.greenrobot.eventbus.EventBus.getDefault().post(counstationEvent)
                }
            },object : Consumer<Throwable>{
                override fun accept(e: Throwable) {
                    Log.d(getTAG(), "onError:" + e.message)
                    // Every error path posts a failed CountStationEvent with countStation null, so
                    // subscribers must check isSuccess before reading it.
                    if (e is HttpRetrofitClient.APIException) {
                        var counstationEvent = CountStationEvent(
                            isSuccess = false, code = e.code,msg = e.msg,countStation=null)
                        org.greenrobot.eventbus.EventBus.getDefault().post(counstationEvent)
                    }else{
                        // As with the alarm list, other errors get ERROR_MSG_CODE and ERROR_MSG.
                        org.greenrobot.eventbus.EventBus.getDefault().post(CountStationEvent(
                            isSuccess = false, code = ERROR_MSG_CODE,msg = ERROR_MSG,countStation=null))
                    }
                }
            })
    }

    /**
     * Sends pageNum and pageSize as a JSON body; for example, (1,5) logs
     * {"pageNum":1,"pageSize":5} before the call.
     */
    override fun getWarnningList(pageNum: Int, pageSize: Int) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("pageNum", pageNum)
        jsonObject.addProperty("pageSize", pageSize)
        Log.d(TAG, Gson().toJson(jsonObject))
        CommonApiWapper.getInstance().getAlarmList(jsonObject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<List<AlarmInfoData>>{
                override fun accept(alarmList: List<AlarmInfoData>) {
                    Log.d(getTAG(), "onNext="+ Gson().toJson(alarmList))
                    // Clearing and then calling addAll keeps the list object the same, so anything
                    // built on it sees the new rows. An empty response empties the list, and
                    // observeOn keeps this mutation on the main thread.
                    getWarnList().clear()
                    getWarnList().addAll(alarmList)
                    // The success event carries no data; listeners read getWarnList after it
                    // arrives.
                    var alarmListEvent = AlarmListEvent(
                        isSuccess = true, code = null,msg = null)
                    org.greenrobot.eventbus.EventBus.getDefault().post(alarmListEvent)
                }
            },object : Consumer<Throwable>{
                override fun accept(e: Throwable) {
                    Log.d(getTAG(), "onError:" + e.message)
                    // An APIException passes the server's own code and message through; the else
                    // branch covers every other Throwable.
                    if (e is HttpRetrofitClient.APIException) {
                        var alarmListEvent = AlarmListEvent(
                            isSuccess = false, code = e.code,msg = e.msg)
                        org.greenrobot.eventbus.EventBus.getDefault().post(alarmListEvent)
                    }else{
                        var alarmListEvent = AlarmListEvent(
                            isSuccess = false, code = ERROR_MSG_CODE,msg = ERROR_MSG)
                        org.greenrobot.eventbus.EventBus.getDefault().post(alarmListEvent)
                    }
                }
            })
    }

    /**
     * Sends an empty JSON object, so the request has no filter or paging fields.
     */
    override fun findVisitHistory(){
        val jsonObject = JsonObject()
        Log.d(TAG, Gson().toJson(jsonObject))
        CommonApiWapper.getInstance().findVisitHistory(jsonObject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<List<StationData>>{
                override fun accept(stationList: List<StationData>) {
                    Log.d(getTAG(), "findVisitHistory.onNext="+ Gson().toJson(stationList))
                    // The list is replaced in place as with the alarm list. On failure the
                    // previous history stays untouched, because the error path never clears it.
                    getBorwerList().clear()
                    getBorwerList().addAll(stationList)
                    var findStationVisitHistoryEvent = FindStationVisitHistoryEvent(
                        isSuccess = true, code = null,msg = null)
                    org.greenrobot.eventbus.EventBus.getDefault().post(findStationVisitHistoryEvent)
                }
            },object : Consumer<Throwable>{
                override fun accept(e: Throwable) {
                    Log.d(getTAG(), "onError:" + e.message)
                    if (e is HttpRetrofitClient.APIException) {
                        var findStationVisitHistoryEvent = FindStationVisitHistoryEvent(
                            isSuccess = false, code = e.code,msg = e.msg)
                        org.greenrobot.eventbus.EventBus.getDefault().post(findStationVisitHistoryEvent)
                    }else{
                        org.greenrobot.eventbus.EventBus.getDefault().post(FindStationVisitHistoryEvent(
                            isSuccess = false, code = ERROR_MSG_CODE,msg = ERROR_MSG))
                    }
                }
            })
    }


}
