/*
 * Binds the map view to a MapModel registered in init and adds no behaviour of its own.
 */
package com.elrelix.iot.poweros_pd.mvp.presenter

import com.elrelix.iot.poweros_pd.base.BasePresenter
import com.elrelix.iot.poweros_pd.mvp.contract.MapContract
import com.elrelix.iot.poweros_pd.mvp.model.MapModel

/**
 * 地图的Presenter
 */
class MapPresenter(mView: MapContract.IView) : BasePresenter<MapContract.IView, MapModel>(mView), MapContract.IPresenter {

    init {
        registerModel(MapModel::class.java)
    }
}
