/*
 * Sends the typed account and password as a JSON body through CommonApiWapper.doLogin, running the
 * request on an IO thread and delivering the outcome on the main thread. On success it stores the
 * save-user flag, the returned user and its token through the utils helpers, then routes to
 * "/main/main". On error it hides loading and either treats a code "1" API error as a login, shows
 * a fixed network message, or shows the raw error text.
 */
package com.elrelix.iot.poweros_pd.mvp.presenter

import android.content.Context
import android.util.Log

import com.alibaba.android.arouter.launcher.ARouter
import com.elrelix.iot.poweros_pd.apiWapper.CommonApiWapper
import com.elrelix.iot.poweros_pd.base.BasePresenter
import com.elrelix.iot.poweros_pd.data.User
import com.elrelix.iot.poweros_pd.mvp.contract.LoginContract
import com.elrelix.iot.poweros_pd.mvp.model.LoginModel
import com.elrelix.iot.poweros_pd.net.HttpRetrofitClient
import com.elrelix.iot.poweros_pd.utils.saveToken
import com.elrelix.iot.poweros_pd.utils.saveUser
import com.elrelix.iot.poweros_pd.utils.setIsSave
import com.google.gson.JsonObject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * 登录的Presenter
 */
class LoginPresenter(mView: LoginContract.IView) : BasePresenter<LoginContract.IView, LoginModel>(mView), LoginContract.IPresenter {

    val TAG = "LoginPresenter"

    var context: Context

    // The login in flight, dropped when the screen goes.
    var loginRequest: Disposable? = null

    init {
        // The view must also be a Context, because the preference helpers in the success path need
        // one; any other view throws ClassCastException when the presenter is built.
        context = mView as Context
        registerModel(LoginModel::class.java)
    }

    override fun login(account: String, password: String, isSaveUser: Boolean) {
        // Both consumers below call hideLoading, so loading is cleared whichever way the request
        // ends.
        mView.showLoading(true)

        var jsonObject = JsonObject()
        jsonObject.addProperty("account", account)
        jsonObject.addProperty("password", password)

        loginRequest = CommonApiWapper.getInstance().doLogin(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<User>{
                    override fun accept(t: User) {
                        Log.d(TAG, "onNext")
                        // The server's user object gets the typed password set on it before
                        // saveUser stores it.
                        t.password = password
                        setIsSave(context, isSaveUser)
                        saveUser(context, t)
                        // A null token makes the !! throw, so hideLoading and navigation below it
                        // do not run.
                        saveToken(context, t.token!!)
                        mView.hideLoading()
                        mView.onSuccess("登录成功！")
                        ARouter.getInstance().build("/main/main").navigation()

                    }
                }, object : Consumer<Throwable>{
                    override fun accept(t: Throwable) {
                        Log.d("LoginPresenter", "onError:" + t.message)
                        mView.hideLoading()
                        // An APIException with code "1" counts as a login and opens the main
                        // screen, but skips saving the user and token.
                        if (t is HttpRetrofitClient.APIException && t.code == "1") {
                            mView.onSuccess("登录成功！")
                            // 跳转到主界面
                            ARouter.getInstance().build("/main/main").navigation()
                            return
                        }
                        // 例如 "Failed to connect to <host>:<port>"
                        t.message?.let {
                            if (it.contains("Failed to connect")) {
                                mView.onFail("网络连接失败！")
                                return
                            }
                        }
                        // Any other error shows its raw message; a null message becomes the text
                        // "null".
                        mView.onFail(t.message.toString())
                    }
                })
    }
}
