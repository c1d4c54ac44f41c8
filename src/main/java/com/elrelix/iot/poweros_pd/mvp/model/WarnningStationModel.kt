/*
 * Loads the station alarm count and the alarm list from the server and filters the list by
 * handling state, announcing each result through EventBus. Both requests run on the IO scheduler
 * and are handled on the main thread. The full list is kept in alarmDataList and the filtered view
 * in warnningStationList; list events carry no data, so subscribers read warnningStationList after
 * a success event. The last chosen filter is remembered in shownTypes, so a refreshed list is
 * filtered the way the user last picked.
 */
package com.elrelix.iot.poweros_pd.mvp.model

import android.util.Log

import com.elrelix.iot.poweros_pd.apiWapper.CommonApiWapper
import com.elrelix.iot.poweros_pd.base.BaseModel
import com.elrelix.iot.poweros_pd.data.AlarmInfoData
import com.elrelix.iot.poweros_pd.data.CountStation
import com.elrelix.iot.poweros_pd.event.AlarmInfoListEvent
import com.elrelix.iot.poweros_pd.event.WarnningStationCountEvent
import com.elrelix.iot.poweros_pd.mvp.contract.WarnningStationContract
import com.elrelix.iot.poweros_pd.constant.ERROR_MSG
import com.elrelix.iot.poweros_pd.constant.ERROR_MSG_CODE
import com.elrelix.iot.poweros_pd.net.HttpRetrofitClient
import com.google.gson.Gson
import com.google.gson.JsonObject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class WarnningStationModel: BaseModel(),WarnningStationContract.IModel {
    val TAG = "WarnningStationModel"
    /**
     * Filtered subset of alarmDataList, rebuilt by findAlarmDataByType.
     */
    val warnningStationList = ArrayList<AlarmInfoData>()
    val alarmDataList = ArrayList<AlarmInfoData>()
    /**
     * Until findAlarmDataByType is called with other flags, only items with isDeal "0" are shown.
     */
    private var shownTypes = Triple(true, false, false) // 最近一次勾选的告警状态


    /**
     * Starts both requests at once; they finish independently and each posts its own event type.
     */
    override fun initData() {
        getWarnningList(-1,0) // 告警列表
        getCountSation()
    }

    override fun getCountSation() {
        val params = JsonObject()
        val apis = CommonApiWapper.getInstance().getCountStation(params)
        apis.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ countStation: CountStation ->
                        Log.d(TAG, "onNext="+ Gson().toJson(countStation))
                        // Unlike the list request, this event carries the count object itself.
                        EventBus.getDefault().post(WarnningStationCountEvent(true,null,null,
                                countStation
                        ))
                }, { e: Throwable ->
                        Log.d(TAG, "onError:"+e.message)
                        if(e is HttpRetrofitClient.APIException)
                        EventBus.getDefault().post(WarnningStationCountEvent(false,e.msg,e.code,null))
                        else // a lost connection or an unreadable answer
                        EventBus.getDefault().post(WarnningStationCountEvent(false,ERROR_MSG,ERROR_MSG_CODE,null))
                })

    }

    /**
     * Passes the page values to the server exactly as given; initData calls it with -1 and 0.
     */
    override fun getWarnningList(pageNum:Int,pageSize:Int) {
        val params = JsonObject()
        params.addProperty("pageNum",pageNum)
        params.addProperty("pageSize",pageSize)

        Log.d(TAG, Gson().toJson(params))
        val apis = CommonApiWapper.getInstance().getAlarmList(params)
        apis.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ alarmInfo: List<AlarmInfoData> ->
                        Log.d(TAG, "onNext="+ Gson().toJson(alarmInfo))
                        // A successful answer replaces the whole list and reapplies the stored
                        // filter, which then posts the success event.
                        alarmDataList.clear()
                        alarmDataList.addAll(alarmInfo)
                        findAlarmDataByType(shownTypes.first,shownTypes.second,shownTypes.third)
                }, { e: Throwable ->
                        Log.d(TAG, "onError:"+e.message)
                        // On failure the filtered list keeps its earlier contents and only the
                        // error event is posted.
                        if(e is HttpRetrofitClient.APIException)
                        EventBus.getDefault().post(AlarmInfoListEvent(false,e.msg,e.code))
                        else
                        EventBus.getDefault().post(AlarmInfoListEvent(false,ERROR_MSG,ERROR_MSG_CODE))
                })
    }

    /**
     * 查找哪些告警状态将要显示
     */
    fun findAlarmDataByType(unDeal:Boolean,isDeal:Boolean,isHang:Boolean){
        // Stored first so that the next list refresh reuses these flags.
        shownTypes = Triple(unDeal, isDeal, isHang)
        warnningStationList.clear()
        // Each item is checked against all three flags in turn. Because isDeal is compared with
        // "0" and "1" separately, the first two checks never both add one item, but the hang check
        // could repeat one, hence the contains guard. Example: with flags (true, false, true), an
        // item with isDeal "0" and isHang "1" is added once by the first check and skipped by the
        // third, while an item with isDeal "1" and isHang "0" is not added.
        alarmDataList.forEach {
            // 未处理
            if( unDeal && it.isDeal == "0"){
                warnningStationList.add(it)
            }
            // 已处理
            if( isDeal && it.isDeal == "1"){
                warnningStationList.add(it)
            }
            // 已挂起
            if( isHang && it.isHang == "1"){
                if(!warnningStationList.contains(it)) // 如果没有才添加
                    warnningStationList.add(it)
            }
        }
        // Posted even when nothing matched, so an empty result still refreshes the view.
        EventBus.getDefault().post(AlarmInfoListEvent(true,null,null))
    }


}
