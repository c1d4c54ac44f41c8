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
        return getModel()!!.monitorList
    }

    override fun initData(stationId: Int, monitorClass: String, name: String) {
        // 网络请求
        mView.showLoading()
        getModel()!!.getMonitorData(stationId, monitorClass)
    }

    override fun getTerminalStateList(terminalId: Int) {
        getModel()!!.getTerminalStateList(terminalId)
    }

    override fun remoteTerminalControl(deviceId: Int, value: Int) {
        mView.showLoading(true)
        getModel()!!.remoteTerminalControl(deviceId, value)
    }

    override fun getTerminalControlLogs(): ArrayList<TerminalControlLogValue> {
        return getModel()!!.controlLogs
    }

    override fun requestControlLog(terminalId: Int) {
        getModel()!!.requestControlLog(terminalId)
    }

    override fun getDetailList(): ArrayList<TerminalStateValue> {
        return getModel()!!.detailList
    }
}
