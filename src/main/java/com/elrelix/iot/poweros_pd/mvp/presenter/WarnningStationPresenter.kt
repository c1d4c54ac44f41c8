/*
 * Thin presenter for the station alarm list that forwards each of its three calls to
 * WarnningStationModel, which it registers in init. getWarnningListData returns the model's
 * warnningStationList.
 */
package com.elrelix.iot.poweros_pd.mvp.presenter

import com.elrelix.iot.poweros_pd.base.BasePresenter
import com.elrelix.iot.poweros_pd.data.AlarmInfoData
import com.elrelix.iot.poweros_pd.mvp.contract.WarnningStationContract
import com.elrelix.iot.poweros_pd.mvp.model.WarnningStationModel

class WarnningStationPresenter(mView: WarnningStationContract.IView) :
    BasePresenter<WarnningStationContract.IView, WarnningStationModel>(mView),
    WarnningStationContract.IPresenter {

    init {
        registerModel(WarnningStationModel::class.java)
    }

    override fun initData() {
        model!!.initData()
    }

    override fun getWarnningListData(): ArrayList<AlarmInfoData> {
        return model!!.warnningStationList
    }

    /**
     * The three flags are passed through unchanged; which alarms they select is decided in the
     * model.
     */
    override fun findAlarmDataByType(unDeal: Boolean, isDeal: Boolean, isHang: Boolean) {
        model!!.findAlarmDataByType(unDeal, isDeal, isHang)
    }
}
