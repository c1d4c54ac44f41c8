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
        getModel()!!.initData(stationId)
    }

    override fun getWarnData(): ArrayList<AlarmInfoData> {
        return getModel()!!.warnList
    }

    override fun getEnvironmentData(): ArrayList<StationInfo> {
        return getModel()!!.environmentList
    }

    override fun getTerminalData(): ArrayList<StationInfo> {
        return getModel()!!.terminalInfoList
    }

    override fun getStationData(): StationData {
        return getModel()!!.stationData
    }

    override fun getWarnningList(stationId: Int) {
        getModel()!!.getWarnningList(stationId)
    }

    override fun generalInterrogation(stationId: Int) {
        mView.showLoading(true)
        getModel()!!.generalInterrogation(stationId)
    }
}
