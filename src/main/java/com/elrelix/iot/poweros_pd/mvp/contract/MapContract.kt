/*
 * Declares map view, presenter and model roles that add nothing to their base interfaces.
 */
package com.elrelix.iot.poweros_pd.mvp.contract

import com.elrelix.iot.poweros_pd.base.IBaseModel
import com.elrelix.iot.poweros_pd.base.IBasePresenter
import com.elrelix.iot.poweros_pd.base.IBaseView

interface MapContract {
    interface IView : IBaseView {
    }

    interface IPresenter : IBasePresenter {
    }

    interface IModel : IBaseModel {}

}
