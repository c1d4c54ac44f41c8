/*
 * Fetches a station's monitor data and a terminal's state series and control log, and sends remote
 * control values, all through CommonApiWapper. Each request runs on the io scheduler, and its
 * result is handled on the main thread. There the model refills monitorList, detailList,
 * controlLogs or terminalState and then posts an EventBus event with a success flag. On failure
 * the event carries the server's message and code for an APIException, or ERROR_MSG and
 * ERROR_MSG_CODE for any other error. No method returns data, so subscribers read the model's
 * fields after a success event.
 */
package com.elrelix.iot.poweros_pd.mvp.model

import android.util.Log

import com.elrelix.iot.poweros_pd.apiWapper.CommonApiWapper
import com.elrelix.iot.poweros_pd.base.BaseModel
import com.elrelix.iot.poweros_pd.constant.ShowHourCount
import com.elrelix.iot.poweros_pd.data.MonitorData
import com.elrelix.iot.poweros_pd.data.TerminalControlLogValue
import com.elrelix.iot.poweros_pd.data.TerminalState
import com.elrelix.iot.poweros_pd.data.TerminalStateValue
import com.elrelix.iot.poweros_pd.event.StationMonitorDataEvent
import com.elrelix.iot.poweros_pd.event.TerminalControlEvent
import com.elrelix.iot.poweros_pd.event.TerminalControlLogEvent
import com.elrelix.iot.poweros_pd.event.TerminalStateEvent
import com.elrelix.iot.poweros_pd.mvp.contract.StationInfoChartContract
import com.elrelix.iot.poweros_pd.constant.ERROR_MSG
import com.elrelix.iot.poweros_pd.constant.ERROR_MSG_CODE
import com.elrelix.iot.poweros_pd.net.HttpRetrofitClient
import com.google.gson.Gson
import com.google.gson.JsonObject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class StationInfoChartModel : BaseModel(), StationInfoChartContract.IModel {
    val TAG = "StationInfoChartModel"
    /**
     * Replaced as a whole by each successful getMonitorData; an error leaves the previous contents
     * in place.
     */
    val monitorList = ArrayList<MonitorData>()
    /**
     * Points of the last state response, ordered by DetailComparator; refilled only when a state
     * response arrives.
     */
    val detailList = ArrayList<TerminalStateValue>()
    /**
     * Sent as hourCount in both the state request and the control log request.
     */
    val hourCount = ShowHourCount
    /**
     * Entries of the last control log response, ordered by LogComparator.
     */
    val controlLogs = ArrayList<TerminalControlLogValue>()

    /**
     * Requests monitor data for one station and monitor class; the result reaches callers only
     * through monitorList and StationMonitorDataEvent.
     */
    override fun getMonitorData(stationId: Int, monitorClass: String) {
        var params = JsonObject()
        params.addProperty("stationId", stationId)
        params.addProperty("monitorClass", monitorClass)
        CommonApiWapper.getInstance().getStationMonitorTerminal(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.d(TAG, "onNext=" + Gson().toJson(it))
                // Clearing before adding keeps two responses from mixing, and the event carries no
                // data, so subscribers read monitorList.
                monitorList.clear()
                monitorList.addAll(it)
                EventBus.getDefault()
                    .post(StationMonitorDataEvent(true, null, null))
            }, {
                Log.d(TAG, "onError:" + it.message)
                // APIException posts the server's msg and code; any other error, such as a lost
                // connection, posts ERROR_MSG and ERROR_MSG_CODE.
                if (it is HttpRetrofitClient.APIException) {
                    EventBus.getDefault()
                        .post(StationMonitorDataEvent(false, it.msg, it.code))
                } else {
                    EventBus.getDefault()
                        .post(StationMonitorDataEvent(false, ERROR_MSG, ERROR_MSG_CODE))
                }
            })
    }

    /**
     * Requests one terminal's state series, sending hourCount along with terminalId.
     */
    override fun getTerminalStateList(terminalId: Int) {
        var params = JsonObject()
        params.addProperty("terminalId", terminalId)
        params.addProperty("hourCount", hourCount)
        // Empties the previous response's axis lists before sending. If the request fails, they
        // stay empty, because terminalState itself is replaced only on success.
        if (terminalState != null) {
            if (terminalState!!.mDataX != null) {
                terminalState!!.mDataX!!.clear()
            }
            if (terminalState!!.mDataY != null) {
                terminalState!!.mDataY!!.clear()
            }
        }
        CommonApiWapper.getInstance().getTerminalStateList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.d(TAG, "onNext=" + Gson().toJson(it))
                terminalState = it
                if (terminalState != null) {
                    // Fresh axis lists are built from datas: each point always adds its dataY, but
                    // adds an x label only when dataX is longer than 16 characters.
                    terminalState!!.mDataX = ArrayList()
                    terminalState!!.mDataY = ArrayList()
                    terminalState!!.datas.forEach {
                        // Keep only the "HH:mm" part of the timestamp as the x label
                        if (it.dataX.length > 16) {
                            // For a dataX shaped like yyyy-MM-dd HH:mm:ss (19 characters),
                            // substring(11, 16) takes characters 11 to 15. A 16-character value
                            // such as yyyy-MM-dd HH:mm fails the > 16 test and adds no label.
                            terminalState!!.mDataX!!.add(it.dataX.substring(11, 16))
                        }
                        terminalState!!.mDataY!!.add(it.dataY)
                    }
                    // detailList receives the same point objects as datas, reordered by
                    // DetailComparator.
                    detailList.clear()
                    detailList.addAll(terminalState!!.datas)
                    detailList.sortWith(DetailComparator())
                }
                // The event carries terminalState itself, so subscribers can draw from its mDataX
                // and mDataY.
                EventBus.getDefault()
                    .post(TerminalStateEvent(true, null, null, terminalState))
            }, {
                Log.d(TAG, "onError:" + it.message)
                if (it is HttpRetrofitClient.APIException) {
                    EventBus.getDefault()
                        .post(TerminalStateEvent(false, it.msg, it.code, null))
                } else {
                    EventBus.getDefault()
                        .post(TerminalStateEvent(false, ERROR_MSG, ERROR_MSG_CODE, null))
                }
            })
    }

    /**
     * Holds the last successful state response; getTerminalStateList clears its axis lists in
     * place before each new request.
     */
    var terminalState: TerminalState? = null
    /**
     * Sends a control value for a device under the key "val"; nothing is stored, and only a
     * TerminalControlEvent is posted.
     */
    override fun remoteTerminalControl(deviceId: Int, value: Int) {
        var params = JsonObject()
        params.addProperty("deviceId", deviceId)
        params.addProperty("val", value)
        CommonApiWapper.getInstance().remoteTerminalControl(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.d(TAG, "onNext=" + Gson().toJson(it))
                // The success event carries the value that was sent, not anything read from the
                // response.
                EventBus.getDefault()
                    .post(TerminalControlEvent(true, null, null, value))
            }, {
                Log.d(TAG, "onError:" + it.message)
                if (it is HttpRetrofitClient.APIException) {
                    // Code "1" is treated as a successful control
                    if (it.code == "1") {
                        EventBus.getDefault()
                            .post(TerminalControlEvent(true, null, null, value))
                    } else {
                        // Any other API code reports failure with the server's message and a value
                        // of -1.
                        EventBus.getDefault()
                            .post(TerminalControlEvent(false, it.msg, it.code, -1))
                    }
                } else {
                    EventBus.getDefault()
                        .post(TerminalControlEvent(false, ERROR_MSG, ERROR_MSG_CODE, -1))
                }
            })
    }

    /**
     * Requests a terminal's control log with the same hourCount as the state request.
     */
    override fun requestControlLog(terminalId: Int) {
        var params = JsonObject()
        params.addProperty("terminalId", terminalId)
        params.addProperty("hourCount", hourCount)
        CommonApiWapper.getInstance().getTerminalControlLog(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.d(TAG, "onNext=" + Gson().toJson(it))
                // The list is refilled from it.datas and sorted by LogComparator before the event
                // is posted, so subscribers see the ordered list.
                controlLogs.clear()
                controlLogs.addAll(it.datas)
                controlLogs.sortWith(LogComparator())
                EventBus.getDefault()
                    .post(TerminalControlLogEvent(true, null, null))
            }, {
                Log.d(TAG, "onError:" + it.message)
                if (it is HttpRetrofitClient.APIException) {
                    EventBus.getDefault()
                        .post(TerminalControlLogEvent(false, it.msg, it.code))
                } else {
                    EventBus.getDefault()
                        .post(TerminalControlLogEvent(false, ERROR_MSG, ERROR_MSG_CODE))
                }
            })
    }

    /**
     * Orders points by dataX descending, using plain string comparison. This matches time order
     * only when all values share one fixed-width format; for example "10:05" comes before "09:30"
     * because "1" is greater than "0".
     */
    class DetailComparator : Comparator<TerminalStateValue> {
        override fun compare(o1: TerminalStateValue, o2: TerminalStateValue): Int {
            return o2.dataX.compareTo(o1.dataX)
        }
    }

    /**
     * Applies the same descending dataX string order as DetailComparator to control log entries.
     */
    class LogComparator : Comparator<TerminalControlLogValue> {
        override fun compare(o1: TerminalControlLogValue, o2: TerminalControlLogValue): Int {
            return o2.dataX.compareTo(o1.dataX)
        }
    }
}
