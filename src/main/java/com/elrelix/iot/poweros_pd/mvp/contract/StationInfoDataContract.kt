/*
 * Declares the roles for one station's data: the presenter loads by station id, exposes station
 * data, terminal and environment info lists and alarm records, and can request alarm lists and a
 * general interrogation. The model carries out these requests, including camera photo lookup.
 */
package com.elrelix.iot.poweros_pd.mvp.contract

import com.elrelix.iot.poweros_pd.base.IBaseModel
import com.elrelix.iot.poweros_pd.base.IBasePresenter
import com.elrelix.iot.poweros_pd.base.IBaseView
import com.elrelix.iot.poweros_pd.data.AlarmInfoData
import com.elrelix.iot.poweros_pd.data.StationData
import com.elrelix.iot.poweros_pd.data.StationInfo

interface StationInfoDataContract {
    interface IView : IBaseView {
    }

    interface IPresenter : IBasePresenter {
        fun initData(stationId: Int)
        fun getStationData(): StationData
        fun getTerminalData(): ArrayList<StationInfo>
        fun getEnvironmentData(): ArrayList<StationInfo>
        fun getWarnData(): ArrayList<AlarmInfoData>
        fun getWarnningList(stationId: Int)

        fun generalInterrogation(stationId: Int)
    }

    interface IModel : IBaseModel {
        fun initData(stationId: Int)
        fun getStationData(stationId: Int)
        fun getStationInfo(stationId: Int)
        fun getWarnningList(stationId: Int)

        /**
         * Overload of getWarnningList that adds a page number and a page size.
         */
        fun getWarnningList(pageNum: Int, pageSize: Int, stationId: Int)
        fun generalInterrogation(stationId: Int)
        fun getCameraListPhoto(stationId: Int)
    }
}
