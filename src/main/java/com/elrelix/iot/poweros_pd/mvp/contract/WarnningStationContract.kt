/*
 * Declares the roles for the alarm list across stations: the presenter loads alarms, exposes them
 * and filters by any mix of unhandled, handled and suspended, while the model requests a paged
 * alarm list and getCountSation.
 */
package com.elrelix.iot.poweros_pd.mvp.contract

import com.elrelix.iot.poweros_pd.base.IBaseModel
import com.elrelix.iot.poweros_pd.base.IBasePresenter
import com.elrelix.iot.poweros_pd.base.IBaseView
import com.elrelix.iot.poweros_pd.data.AlarmInfoData

interface WarnningStationContract {
    interface IView : IBaseView {
    }

    interface IPresenter : IBasePresenter {
        fun initData()
        fun getWarnningListData(): ArrayList<AlarmInfoData>
        fun findAlarmDataByType(unDeal: Boolean, isDeal: Boolean, isHang: Boolean)

    }

    interface IModel : IBaseModel {
        fun getWarnningList(pageNum: Int, pageSize: Int)
        fun getCountSation()
        fun initData()
    }
}
