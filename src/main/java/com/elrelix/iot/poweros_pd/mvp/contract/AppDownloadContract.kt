/*
 * Declares the view, presenter and model roles for an app package download: the presenter reports
 * progress, with formatted current and total sizes, or a failure text to the view.
 */
package com.elrelix.iot.poweros_pd.mvp.contract

import com.elrelix.iot.poweros_pd.base.IBasePresenter
import com.elrelix.iot.poweros_pd.base.IBaseView

interface AppDownloadContract {

    interface IView : IBaseView {
        fun onProgressChange(current: Int, currentSize: String, totalSize: String)
        fun showOnFailContent(contenet: String?)
        fun finish()
    }

    interface IPresenter : IBasePresenter {
        fun myInit()
        fun isMobileNet(url: String?)
        fun downloadAPK(url: String)
        fun finish()
    }

    interface IModel
}
