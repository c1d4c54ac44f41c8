/*
 * Declares empty presenter, model and view roles for the Mine screen, inheriting everything from
 * the shared base interfaces.
 */
package com.elrelix.iot.poweros_pd.fragment.contract

import com.elrelix.iot.poweros_pd.base.IBaseFragmentView
import com.elrelix.iot.poweros_pd.base.IBaseModel
import com.elrelix.iot.poweros_pd.base.IBasePresenter

interface MineFragmentContract {
    interface IPresenter : IBasePresenter{

    }
    interface IModel : IBaseModel{

    }
    interface IView : IBaseFragmentView{

    }
}
