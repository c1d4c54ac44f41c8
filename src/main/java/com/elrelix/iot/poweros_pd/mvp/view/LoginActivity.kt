/*
 * Runs a login screen that prefills stored credentials, toggles password visibility and opens the
 * privacy policy page through ARouter. Checked input goes to LoginPresenter. Because the activity
 * implements LoginContract.IView, the presenter answers through onSuccess, which shows the message
 * and closes the screen, or through onFail, which only shows it. onCreate must inflate the binding
 * before init runs, since every handler reads views through it. On destroy, any pending
 * loginRequest held by the presenter is disposed.
 */
package com.elrelix.iot.poweros_pd.mvp.view

import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.base.BaseActivity
import com.elrelix.iot.poweros_pd.databinding.ActivityLoginBinding
import com.elrelix.iot.poweros_pd.mvp.contract.LoginContract
import com.elrelix.iot.poweros_pd.mvp.presenter.LoginPresenter
import com.elrelix.iot.poweros_pd.statusbar.StatusBarUtils
import com.elrelix.iot.poweros_pd.utils.getVersionName
import com.elrelix.iot.poweros_pd.utils.getUser
import com.elrelix.iot.poweros_pd.utils.isSaveUser
import com.elrelix.iot.poweros_pd.utils.showTextShort

class LoginActivity : BaseActivity(),LoginContract.IView, View.OnClickListener{
    private lateinit var  bingding: ActivityLoginBinding
    /**
     * Built at construction time with this activity as its view, so it exists before onCreate.
     */
    private var presenter = LoginPresenter(this)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bingding = ActivityLoginBinding.inflate(layoutInflater)
        setContentViews(bingding.root)
        hideTop()
        StatusBarUtils.setStatusBarColor(this,ContextCompat.getColor(this,R.color.top_color),true)
        init()
    }

    fun init(){
        // The button's selected state doubles as the visibility flag that onClick reads; false
        // means the password is hidden.
        bingding.btnShowpwd.isSelected = false
        bingding.btnShowpwd.setOnClickListener (this)
        bingding.btnLogin.setOnClickListener (this)
        val user = getUser(this)
        // Prefills only when saving is enabled and a stored user exists, and ticks the save box so
        // the choice carries over.
        if(isSaveUser(this) && user!=null){
            bingding.etPhone.setText(user.account)
            bingding.etPwd.setText(user.password)
            bingding.isSavePwd.isChecked = true
        }
        bingding.version.text = getVersionName(this)
        bingding.tvPrivacyPolicy.setOnClickListener (this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.btn_showpwd ->{
                // Class and variation flags occupy separate bits, so adding them combines them.
                // The first tap sees false, shows the password, then flips the flag to true.
                if(!bingding.btnShowpwd.isSelected){
                    bingding.etPwd.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD+
                            InputType.TYPE_CLASS_TEXT

                }else{
                    bingding.etPwd.inputType =  InputType.TYPE_TEXT_VARIATION_PASSWORD +InputType.TYPE_CLASS_TEXT
                }
                bingding.btnShowpwd.isSelected = !bingding.btnShowpwd.isSelected

            }
            R.id.btn_login ->{
               doLogin()
            }
            R.id.tv_privacy_policy ->{
                ARouter.getInstance().build("/main/WebActivity")
                        .withString("url","http://203.0.113.10:8095/docs/privacy.html")
                        .navigation()
            }
        }
    }

    fun doLogin() {
        val  userName = bingding.etPhone.text.toString().trim()
        val userPwd = bingding.etPwd.text.toString().trim()
        // Both trimmed fields must be non-blank. The privacy box must then be ticked, or the row
        // shakes and no request is sent.
        if(userName.isNotBlank() && userPwd.isNotBlank())  {
            if(!bingding.ckboxPrivacy.isChecked){
                val shake = AnimationUtils.loadAnimation(this, R.anim.privacy_shake)
                bingding.consLayPrivacy.startAnimation(shake)
                showTextShort(this,"请阅读并同意隐私政策")
                return
            }
            Log.d(getTAG(),"isSave="+bingding.isSavePwd.isChecked.toString())
               presenter.login(
                   userName, userPwd,
                   bingding.isSavePwd.isChecked
               )

        }else
            showTextShort(this,"请输入账号和密码")
    }

    override fun onSuccess(msg: String){
        showTextShort(this,msg)
        finish()
    }

    override fun onFail(msg: String) {
        showTextShort(this,msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call covers a null loginRequest.
        presenter.loginRequest?.dispose()
    }
}
