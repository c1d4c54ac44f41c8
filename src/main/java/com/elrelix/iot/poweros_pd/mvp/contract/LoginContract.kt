/*
 * Declares the login roles: the presenter takes an account, a password and a save-user flag, and
 * answers the view with a success or failure message.
 */
package com.elrelix.iot.poweros_pd.mvp.contract

import com.elrelix.iot.poweros_pd.base.IBasePresenter
import com.elrelix.iot.poweros_pd.base.IBaseView

interface LoginContract {

    interface IView : IBaseView {
        fun onSuccess(msg: String)
        fun onFail(msg: String)
    }

    interface IPresenter : IBasePresenter {
        fun login(account: String, password: String, isSaveUser: Boolean)
    }

    interface IModel
}
