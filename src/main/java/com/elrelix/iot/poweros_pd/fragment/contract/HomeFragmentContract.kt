/*
 * Declares the home screen's presenter, model and view roles: the model fetches station counts, a
 * paged alarm list and visit history, and the presenter exposes the alarm and browse lists for
 * display.
 */
package com.elrelix.iot.poweros_pd.fragment.contract

import com.elrelix.iot.poweros_pd.base.IBaseFragmentView
import com.elrelix.iot.poweros_pd.base.IBasePresenter
import com.elrelix.iot.poweros_pd.data.AlarmInfoData
import com.elrelix.iot.poweros_pd.data.StationData
import java.util.ArrayList

interface HomeFragmentContract {
    interface IPresenter: IBasePresenter{
        fun refreshHistory()
        fun initData()
        fun  getWarnData():ArrayList<AlarmInfoData>
        fun getBrowerData():ArrayList<StationData>
    }

    interface IModel{
        fun initData()
        fun  getCountSation()
        fun getWarnningList(pageNum:Int, pageSize:Int)
        fun findVisitHistory()
    }

    interface IView: IBaseFragmentView{

    }

}
