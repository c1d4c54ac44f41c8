/*
 * Fetches the detail readings of one alarm for a terminal and turns them into chart data,
 * reporting the outcome through EventBus instead of a return value. getAlarmDetail builds a JSON
 * request, runs it on the IO scheduler and handles the answer on the main thread, where it refills
 * three shared lists: alarmDetails, mLabels and chartDataS. AlarmDetailChartDataEvent carries only
 * success or failure, so listeners must read these lists from the model after a success event. A
 * non-empty answer replaces all three lists, while an empty one leaves the earlier contents
 * untouched.
 */
package com.elrelix.iot.poweros_pd.mvp.model

import android.util.Log

import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.apiWapper.CommonApiWapper
import com.elrelix.iot.poweros_pd.application.AppApplication
import com.elrelix.iot.poweros_pd.base.BaseModel
import com.elrelix.iot.poweros_pd.constant.ShowHourCount
import com.elrelix.iot.poweros_pd.data.AlarmDetail
import com.elrelix.iot.poweros_pd.event.AlarmDetailChartDataEvent
import com.elrelix.iot.poweros_pd.mvp.contract.WarnningDetailContract
import com.elrelix.iot.poweros_pd.constant.ERROR_MSG
import com.elrelix.iot.poweros_pd.constant.ERROR_MSG_CODE
import com.elrelix.iot.poweros_pd.net.HttpRetrofitClient
import com.elrelix.iot.poweros_pd.widget.ChartData
import com.google.gson.Gson
import com.google.gson.JsonObject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class WarnningDetailModel:BaseModel(),WarnningDetailContract.IModel {
    val TAG = "WarnningDetailModel"
    /**
     * Upper bound on chart points: only the first 13 entries of a response, in the order the
     * server sent them, become labels and values.
     */
    val showNum = 13 // 显示数量
    /**
     * HH:mm labels for the chart's x axis, rebuilt on every non-empty response; it can hold fewer
     * entries than the data series, because a time of unexpected shape gets no label.
     */
    val mLabels: ArrayList<String> = ArrayList() //时间点
    var chartDataS: ArrayList<ChartData> = ArrayList()
    val alarmDetails = ArrayList<AlarmDetail>()
    /**
     * Sends the alarm id, the terminal id and the ShowHourCount window; nothing is returned, and
     * the outcome arrives later as an AlarmDetailChartDataEvent on the main thread.
     */
    override fun getAlarmDetail(alarmID:Int,terminalId: Int) {
        val params = JsonObject()
        params.addProperty("alarmID",alarmID)
        params.addProperty("terminalId",terminalId)
        params.addProperty("hourCount",ShowHourCount)

        val apis = CommonApiWapper.getInstance().getAlarmDetail(params)
        apis.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ alarmDetail: List<AlarmDetail> ->
                        Log.d(TAG, "onNext="+ Gson().toJson(alarmDetail))
                        // An empty answer posts a failure event and keeps the lists from any
                        // earlier call as they were.
                        if(alarmDetail.isEmpty()){
                            EventBus.getDefault().post(AlarmDetailChartDataEvent(false,"没有数据","1"))
                            return@subscribe
                        }else{
                            alarmDetails.clear()
                            alarmDetails.addAll(alarmDetail)
                            // A single series holds all values, and its line and area colors come
                            // from app resources.
                            var data = ChartData(ArrayList(),"数值：正常,告警",
                                    AppApplication.instance().resources.getColor(R.color.chartline,null),
                                    AppApplication.instance().resources.getColor(R.color.chartarea,null))
                            mLabels.clear()
                            chartDataS.clear()
                            alarmDetail.forEachIndexed { index, detail ->
                                // 显示图表数据
                                if(index < showNum ){
                                    var time = detail.alarmTime
                                    // Only times longer than 16 characters are cut; for text
                                    // shaped yyyy-MM-dd HH:mm:ss, indices 11 to 15 give HH:mm.
                                    if(time != null && time.isNotEmpty()&&time.length >16 )
                                        mLabels.add(time.substring(11,16))
                                    // The value is appended whether or not a label was added for
                                    // it.
                                    data.dataSeries.add(detail.alarmVal.toDouble())
                                }
                            }
                            chartDataS.add(data)
                            // Sorting happens after the chart is built, so the chart keeps server
                            // order while alarmDetails ends up newest first by its alarmTime
                            // string.
                            alarmDetails.sortWith(DetailComparator())
                            EventBus.getDefault().post(AlarmDetailChartDataEvent(true,null,null))
                        }
                }, { e: Throwable ->
                        Log.d(TAG, "onError:"+e.message)
                        // Server-side errors carry their own message and code; any other error is
                        // reported with the shared generic message and code.
                        if(e is HttpRetrofitClient.APIException)
                        EventBus.getDefault().post(AlarmDetailChartDataEvent(false,e.msg,e.code))
                        else // a lost connection or an unreadable answer
                        EventBus.getDefault().post(AlarmDetailChartDataEvent(false,ERROR_MSG,ERROR_MSG_CODE))
                })
    }


    /**
     * Orders by alarmTime descending by plain string comparison, which matches time order only
     * while every time uses the same fixed-width format; both arguments must be non-null.
     */
    class DetailComparator :Comparator<AlarmDetail>{
        override fun compare(o1: AlarmDetail?, o2: AlarmDetail?): Int {
            return  o2!!.alarmTime.compareTo( o1!!.alarmTime)
        }
    }

}
