/*
 * Declares the roles for a station's camera list: the presenter loads cameras by station id and
 * looks up one camera's history photos for a date string, exposing both lists, while the model
 * performs the matching requests.
 */
package com.elrelix.iot.poweros_pd.mvp.contract

import com.elrelix.iot.poweros_pd.base.IBaseModel
import com.elrelix.iot.poweros_pd.base.IBasePresenter
import com.elrelix.iot.poweros_pd.base.IBaseView
import com.elrelix.iot.poweros_pd.data.CameraInfo
import com.elrelix.iot.poweros_pd.data.CameraPhotoInfo

interface VideoListContract {
    interface IView : IBaseView {
    }

    interface IPresenter : IBasePresenter {
        fun initData(stationId: Int)
        fun getPhotoList(): ArrayList<CameraInfo>
        fun checkHistory(cameraId: Int, date: String)
        fun getHistory(): ArrayList<CameraPhotoInfo>
    }

    interface IModel : IBaseModel {
        fun initData(stationId: Int)
        fun getCameraListPhoto(stationId: Int)
        fun checkHistory(cameraId: Int, date: String)
    }
}
