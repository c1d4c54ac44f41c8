/*
 * Connects a MineFragmentContract view to a MineFragmentModel, which is registered when the
 * presenter is built; it adds nothing beyond that registration.
 */
package com.elrelix.iot.poweros_pd.fragment.presenter

import com.elrelix.iot.poweros_pd.base.BasePresenter
import com.elrelix.iot.poweros_pd.fragment.contract.MineFragmentContract
import com.elrelix.iot.poweros_pd.fragment.model.MineFragmentModel

class MineFragmentPresenter(mView:MineFragmentContract.IView):BasePresenter<MineFragmentContract.IView,MineFragmentModel>(mView), MineFragmentContract.IPresenter {

    init {
        registerModel(MineFragmentModel::class.java)
    }
}
