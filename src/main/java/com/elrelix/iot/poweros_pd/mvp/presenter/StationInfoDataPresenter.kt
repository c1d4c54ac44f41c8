/*
 * Passes the station info screen's load, warning list and general interrogation requests to
 * StationInfoDataModel. It also exposes the model's warning, environment and terminal lists and
 * its station data. The getters return the model's own objects. The view should read them only
 * after the matching request has filled them.
 */
package com.elrelix.iot.poweros_pd.mvp.presenter

import com.elrelix.iot.poweros_pd.base.BasePresenter
import com.elrelix.iot.poweros_pd.data.AlarmInfoData
import com.elrelix.iot.poweros_pd.data.StationData
import com.elrelix.iot.poweros_pd.data.StationInfo
import com.elrelix.iot.poweros_pd.mvp.contract.StationInfoDataContract
import com.elrelix.iot.poweros_pd.mvp.model.StationInfoDataModel

import java.util.ArrayList

/**
 * station-info 的Presenter
 */
class StationInfoDataPresenter(mView: StationInfoDataContract.IView) : BasePresenter<StationInfoDataContract.IView, StationInfoDataModel>(mView), StationInfoDataContract.IPresenter {

    init {
        registerModel(StationInfoDataModel::class.java)
    }

    override fun initData(stationId: Int) {
        mView.showLoading(true)
        model!!.initData(stationId)
    }

    override fun getWarnData(): ArrayList<AlarmInfoData> {
        return model!!.warnList
    }

    override fun getEnvironmentData(): ArrayList<StationInfo> {
        return model!!.environmentList
    }

    override fun getTerminalData(): ArrayList<StationInfo> {
        return model!!.terminalInfoList
    }

    override fun getStationData(): StationData {
        // Throws NullPointerException while the model's stationData is still null.
        return model!!.stationData!!
    }

    override fun getWarnningList(stationId: Int) {
        // Unlike initData and generalInterrogation, this refresh does not show loading first.
        model!!.getWarnningList(stationId)
    }

    override fun generalInterrogation(stationId: Int) {
        mView.showLoading(true)
        model!!.generalInterrogation(stationId)
    }
}
