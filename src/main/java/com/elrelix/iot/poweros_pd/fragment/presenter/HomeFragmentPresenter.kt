/*
 * Passes the home screen's requests to a HomeFragmentModel that is registered when the presenter
 * is built, and hands back the model's alarm and browse-history lists for the view's adapters.
 * initData shows the loading view before the model starts loading, so the view has to hide it
 * again when the results arrive.
 */
package com.elrelix.iot.poweros_pd.fragment.presenter

import com.elrelix.iot.poweros_pd.base.BasePresenter
import com.elrelix.iot.poweros_pd.data.AlarmInfoData
import com.elrelix.iot.poweros_pd.data.StationData
import com.elrelix.iot.poweros_pd.fragment.contract.HomeFragmentContract
import com.elrelix.iot.poweros_pd.fragment.model.HomeFragmentModel

class HomeFragmentPresenter(mView:HomeFragmentContract.IView):BasePresenter<HomeFragmentContract.IView,HomeFragmentModel>(mView), HomeFragmentContract.IPresenter {

    init {
        registerModel(HomeFragmentModel::class.java)
    }
    override fun initData() {
        mView.showLoadingView()
        // The !! assumes registerModel in init has set model; if it has not, this throws.
        model!!.initData()
    }

    override fun getWarnData():ArrayList<AlarmInfoData> {
        return model!!.getWarnList()
    }

    override fun getBrowerData(): ArrayList<StationData> {
        return model!!.getBorwerList()
    }

    override fun refreshHistory() {
         model!!.findVisitHistory()
    }

}
