/*
 * Declares the station screen's roles: the model loads station counts and a station list filtered
 * by online state, name and alarm flag, any of which may be null, and the presenter exposes the
 * loaded list.
 */
package com.elrelix.iot.poweros_pd.fragment.contract

import com.elrelix.iot.poweros_pd.base.IBaseFragmentView
import com.elrelix.iot.poweros_pd.base.IBasePresenter
import com.elrelix.iot.poweros_pd.data.StationData
import java.util.ArrayList

interface StationFragmentContract {
    interface IPresenter: IBasePresenter{
        fun  getStationData():ArrayList<StationData>
        fun findStation(onlineState:String?,stationName:String?,isAlarm:String?)
        fun initData(onlineState:String?,isAlarm:String?)
    }

    interface IModel{
        fun initData(onlineState:String?,isAlarm:String?)
        fun getCountStation()
        fun getStationListData(onlineState:String?,stationName:String?,isAlarm:String?)
    }

    interface IView: IBaseFragmentView{

    }

}
