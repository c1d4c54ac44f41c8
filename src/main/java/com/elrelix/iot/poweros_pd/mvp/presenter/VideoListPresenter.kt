/*
 * Passes the camera list screen's requests to VideoListModel and returns the camera and
 * photo-history lists held by the model.
 */
package com.elrelix.iot.poweros_pd.mvp.presenter

import com.elrelix.iot.poweros_pd.base.BasePresenter
import com.elrelix.iot.poweros_pd.data.CameraInfo
import com.elrelix.iot.poweros_pd.data.CameraPhotoInfo
import com.elrelix.iot.poweros_pd.mvp.contract.VideoListContract
import com.elrelix.iot.poweros_pd.mvp.model.VideoListModel

import java.util.ArrayList

class VideoListPresenter(mView: VideoListContract.IView) : BasePresenter<VideoListContract.IView, VideoListModel>(mView),
    VideoListContract.IPresenter {



    init {
        registerModel(VideoListModel::class.java)
    }

    override fun initData(stationId: Int) {
        model!!.initData(stationId)
    }

    override fun getPhotoList(): ArrayList<CameraInfo> {
        return model!!.photoList
    }

    override fun getHistory(): ArrayList<CameraPhotoInfo> {
        return model!!.photoHistoryList
    }

    override fun checkHistory(cameraId: Int, date: String) {
        // The loading indicator is shown before the model is asked for the history of this camera
        // and date.
        mView.showLoading()
        model!!.checkHistory(cameraId, date)
    }


}
