/*
 * Declares the roles for one alarm's detail: the presenter loads it by alarm and terminal id,
 * exposes detail rows plus chart series and labels, and marks a record as handled, suspended or no
 * longer suspended by record id. The model defines only the detail request.
 */
package com.elrelix.iot.poweros_pd.mvp.contract

import com.elrelix.iot.poweros_pd.base.IBaseModel
import com.elrelix.iot.poweros_pd.base.IBasePresenter
import com.elrelix.iot.poweros_pd.base.IBaseView
import com.elrelix.iot.poweros_pd.data.AlarmDetail
import com.elrelix.iot.poweros_pd.widget.ChartData

interface WarnningDetailContract {
    interface IView : IBaseView {
    }

    interface IPresenter : IBasePresenter {
        fun getAlarmDetail(alarmID: Int, terminalId: Int)
        fun getAlarmDatailData(): ArrayList<AlarmDetail>
        fun getDataSeries(): ArrayList<ChartData>
        fun getLabels(): Array<String?>
        fun setAarmDeal(recID: Int)
        fun setAarmHang(recID: Int)

        fun setCancleHang(recID: Int)
    }

    interface IModel : IBaseModel {
        fun getAlarmDetail(alarmID: Int, terminalId: Int)
    }
}
