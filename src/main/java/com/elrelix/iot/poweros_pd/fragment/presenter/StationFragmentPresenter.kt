/*
 * Forwards station-list loads and searches to a StationFragmentModel that is registered when the
 * presenter is built, and exposes the model's station list so the view can bind it to an adapter.
 */
package com.elrelix.iot.poweros_pd.fragment.presenter

import com.elrelix.iot.poweros_pd.base.BasePresenter
import com.elrelix.iot.poweros_pd.data.StationData
import com.elrelix.iot.poweros_pd.fragment.contract.StationFragmentContract
import com.elrelix.iot.poweros_pd.fragment.model.StationFragmentModel

class StationFragmentPresenter(mView:StationFragmentContract.IView):BasePresenter<StationFragmentContract.IView,StationFragmentModel>(mView), StationFragmentContract.IPresenter {

    init {
        registerModel(StationFragmentModel::class.java)
    }

    /**
     * Loads by online state and alarm flag only, with no name filter and without showing the
     * loading view.
     */
    override fun initData(onlineState: String?, isAlarm: String?) {
        model!!.initData(onlineState,isAlarm)
    }

    override fun getStationData(): ArrayList<StationData> {
        return model!!.getStationList()
    }

    override fun findStation(onlineState: String?, stationName: String?, isAlarm: String?) {
        // The loading view is shown before the search starts, so the view must hide it when the
        // search result comes back.
        mView.showLoadingView()
        model!!.getStationListData(onlineState,stationName,isAlarm)
    }
}
