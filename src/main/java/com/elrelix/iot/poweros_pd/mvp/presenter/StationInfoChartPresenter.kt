/*
 * Passes the station chart screen's requests for monitor data, terminal states, remote control and
 * control logs to StationInfoChartModel. The request methods return nothing. The view reads
 * results later through the getters, which hand back the model's own lists. Every call uses
 * model!!, so it relies on registerModel in init having set the model.
 */
package com.elrelix.iot.poweros_pd.mvp.presenter

import com.elrelix.iot.poweros_pd.base.BasePresenter
import com.elrelix.iot.poweros_pd.data.MonitorData
import com.elrelix.iot.poweros_pd.data.TerminalControlLogValue
import com.elrelix.iot.poweros_pd.data.TerminalStateValue
import com.elrelix.iot.poweros_pd.mvp.contract.StationInfoChartContract
import com.elrelix.iot.poweros_pd.mvp.model.StationInfoChartModel

import java.util.ArrayList

/**
 * 站点信息图表的Presenter
 */
class StationInfoChartPresenter(mView: StationInfoChartContract.IView) : BasePresenter<StationInfoChartContract.IView, StationInfoChartModel>(mView), StationInfoChartContract.IPresenter {

    init {
        registerModel(StationInfoChartModel::class.java)
    }

    override fun getMonitorDataList(): ArrayList<MonitorData> {
        // Returns the model's list itself, not a copy, so the view sees whatever the model has
        // filled in so far.
        return model!!.monitorList
    }

    override fun initData(stationId: Int, monitorClass: String, name: String) {
        // 网络请求
        mView.showLoading()
        // The name argument is not passed on; only stationId and monitorClass reach the model.
        model!!.getMonitorData(stationId, monitorClass)
    }

    override fun getTerminalStateList(terminalId: Int) {
        model!!.getTerminalStateList(terminalId)
    }

    override fun remoteTerminalControl(deviceId: Int, value: Int) {
        // Only remote control and initData show loading; the state and log requests call the model
        // without it.
        mView.showLoading(true)
        model!!.remoteTerminalControl(deviceId, value)
    }

    override fun getTerminalControlLogs(): ArrayList<TerminalControlLogValue> {
        return model!!.controlLogs
    }

    override fun requestControlLog(terminalId: Int) {
        model!!.requestControlLog(terminalId)
    }

    override fun getDetailList(): ArrayList<TerminalStateValue> {
        return model!!.detailList
    }
}
