/*
 * Loads the station screen's counts and filtered station list through CommonApiWapper, keeps the
 * results in this model and reports each outcome on the default EventBus. Requests run on an IO
 * thread and are observed on the main thread, so the stored list and count change only there.
 * initData fires the count and list requests together without cross-checking. Later list requests
 * made through the contract compare the list size with the stored count and refetch the count when
 * they differ.
 */
package com.elrelix.iot.poweros_pd.fragment.model

import android.util.Log
import com.elrelix.iot.poweros_pd.apiWapper.CommonApiWapper
import com.elrelix.iot.poweros_pd.base.BaseModel
import com.elrelix.iot.poweros_pd.constant.ERROR_MSG
import com.elrelix.iot.poweros_pd.constant.ERROR_MSG_CODE
import com.elrelix.iot.poweros_pd.data.CountStation
import com.elrelix.iot.poweros_pd.data.StationData
import com.elrelix.iot.poweros_pd.event.StationCountEvent
import com.elrelix.iot.poweros_pd.event.StationListEvent
import com.elrelix.iot.poweros_pd.fragment.contract.StationFragmentContract
import com.elrelix.iot.poweros_pd.net.HttpRetrofitClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class StationFragmentModel : BaseModel(), StationFragmentContract.IModel {

    private val TAG: String ="StationFragmentModel"

    public fun getTAG(): String {
        return TAG
    }

    /**
     * Holds the stations from the latest successful list request, refilled in place so holders of
     * the getter's instance see new results.
     */
    private var stationList = ArrayList<StationData>()
    /**
     * Stays null until the first count succeeds; while it is null, list responses skip the count
     * check.
     */
    private var curCountStation: CountStation?=null

    public fun getStationList(): ArrayList<StationData> {
        return stationList
    }

    public fun setStationList(stationList: ArrayList<StationData>) {
        this.stationList = stationList
    }

    public fun getCurCountStation(): CountStation? {
        return curCountStation
    }

    public fun setCurCountStation(curCountStation: CountStation?) {
        this.curCountStation = curCountStation
    }

    /**
     * Passes false because the count is being fetched at the same moment, so the list is not
     * checked against a count that may still be in flight.
     */
    override fun initData(onlineState:String?,isAlarm:String?){
        getCountStation()
        getStationListData(onlineState,null,isAlarm,false)
    }


    override fun getCountStation() {
        var jsonObject = JsonObject()
        CommonApiWapper.getInstance().getCountStation(jsonObject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<CountStation>{
                override fun accept(countStation: CountStation) {
                    Log.d(getTAG(), "onNext="+ Gson().toJson(countStation))
                    // The count is stored before posting, so a list response arriving later can
                    // compare against it.
                    setCurCountStation(countStation)
                    var counstationEvent = StationCountEvent(
                        isSuccess = true, code = null,msg = null,countStation=countStation)
                    org.greenrobot.eventbus.EventBus.getDefault().post(counstationEvent)
                }
            },object : Consumer<Throwable>{
                override fun accept(e: Throwable) {
                    Log.d(getTAG(), "onError:" + e.message)
                    if (e is HttpRetrofitClient.APIException) {
                        var counstationEvent = StationCountEvent(
                            isSuccess = false, code = e.code,msg = e.msg,countStation=null)
                        org.greenrobot.eventbus.EventBus.getDefault().post(counstationEvent)
                    }else{
                        // Other errors, such as a lost connection, get ERROR_MSG_CODE and ERROR_MSG.
                        org.greenrobot.eventbus.EventBus.getDefault().post(StationCountEvent(
                            isSuccess = false, code = ERROR_MSG_CODE,msg = ERROR_MSG,countStation=null))
                    }
                }
            })
    }

    /**
     * This is the entry point from the contract; it always turns the count check on by passing
     * true to the overload below.
     */
    override fun getStationListData(onlineState:String?,stationName:String?,isAlarm:String?) {
        getStationListData(onlineState, stationName, isAlarm, true)
    }

    /**
     * Builds the request body from fixed paging values plus only the filters that are non-empty,
     * so a null or "" filter is left out rather than sent.
     */
    fun getStationListData(onlineState:String?,stationName:String?,isAlarm:String?,isSysncCount:Boolean) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("pageNum", -1)
        jsonObject.addProperty("pageSize", 0)
        // For example, onlineState "1", stationName null and isAlarm "" produce a body with only
        // pageNum, pageSize and onlineState.
        if(!onlineState.isNullOrEmpty()){
            jsonObject.addProperty("onlineState", onlineState)
        }
        if(!stationName.isNullOrEmpty()){
            jsonObject.addProperty("stationName", stationName)
        }
        if(!isAlarm.isNullOrEmpty()){
            jsonObject.addProperty("isAlarm", isAlarm)
        }
        Log.d(TAG, Gson().toJson(jsonObject))
        CommonApiWapper.getInstance().getStationList(jsonObject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<List<StationData>>{
                override fun accept(stations: List<StationData>) {
                    Log.d(getTAG(), "onNext="+ Gson().toJson(stations))
                    // An empty response clears the list, while a failed one leaves the previous
                    // stations in place.
                    getStationList().clear()
                    getStationList().addAll(stations)
                    // 筛选结果数量与站点统计数量不一致时，重新获取站点统计
                    if(isSysncCount&&getCurCountStation()!=null){
                        Log.d(getTAG(), "isSysncCount="+ isSysncCount)
                        if(!onlineState.isNullOrEmpty()){
                            // Any non-empty onlineState value is compared with the online total
                            // here.
                            if(curCountStation!!.online.toInt()!=getStationList().size){
                                getCountStation()
                            }
                        }
                        if(!isAlarm.isNullOrEmpty()){
                            if(curCountStation!!.alarm.toInt()!=getStationList().size){
                                getCountStation()
                            }
                        }
                    }
                    // The event is posted once any count refetch has started, not after it
                    // finishes, so the new count arrives in its own later StationCountEvent.
                    var stationListEvent = StationListEvent(
                        isSuccess = true, code = null,msg = null)
                    org.greenrobot.eventbus.EventBus.getDefault().post(stationListEvent)
                }
            },object : Consumer<Throwable>{
                override fun accept(e: Throwable) {
                    Log.d(getTAG(), "onError:" + e.message)
                    // Only the event reports the failure; the stored list keeps its previous
                    // contents.
                    if (e is HttpRetrofitClient.APIException) {
                        var stationListEvent = StationListEvent(
                            isSuccess = false, code = e.code,msg = e.msg)
                        org.greenrobot.eventbus.EventBus.getDefault().post(stationListEvent)
                    }else{
                        org.greenrobot.eventbus.EventBus.getDefault().post(StationListEvent(
                            isSuccess = false, code = ERROR_MSG_CODE,msg = ERROR_MSG))
                    }
                }
            })
    }


}
