/*
 * Declares the roles for a station's monitoring charts and terminal control. The presenter starts
 * the loads and exposes the lists they fill: monitor data, terminal state values and control logs.
 * The model carries out the matching requests for monitor data, terminal state, remote control and
 * control logs. In StationInfoChartModel these requests return nothing; results are kept in the
 * model's lists and announced by EventBus events.
 */
package com.elrelix.iot.poweros_pd.mvp.contract

import com.elrelix.iot.poweros_pd.base.IBaseModel
import com.elrelix.iot.poweros_pd.base.IBasePresenter
import com.elrelix.iot.poweros_pd.base.IBaseView
import com.elrelix.iot.poweros_pd.data.MonitorData
import com.elrelix.iot.poweros_pd.data.TerminalControlLogValue
import com.elrelix.iot.poweros_pd.data.TerminalStateValue

interface StationInfoChartContract {
    interface IView : IBaseView {
    }

    interface IPresenter : IBasePresenter {
        fun initData(stationId: Int, monitorClass: String, name: String)
        fun getMonitorDataList(): ArrayList<MonitorData>
        fun getTerminalStateList(terminalId: Int)
        fun getDetailList(): ArrayList<TerminalStateValue>
        fun remoteTerminalControl(deviceId: Int, value: Int)
        fun requestControlLog(terminalId: Int)
        fun getTerminalControlLogs(): ArrayList<TerminalControlLogValue>
    }

    interface IModel : IBaseModel {
        fun getMonitorData(stationId: Int, monitorClass: String)
        fun getTerminalStateList(terminalId: Int)
        fun remoteTerminalControl(deviceId: Int, value: Int)
        fun requestControlLog(terminalId: Int)
    }
}
