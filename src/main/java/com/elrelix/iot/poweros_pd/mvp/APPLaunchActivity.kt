/*
 * Runs the splash screen. When the stored flag says privacy was never accepted, it shows a chain
 * of privacy dialogs first; after acceptance it asks for each permission group in turn, then
 * starts a one-second ticker and a server version check together. The version result either sets
 * isfinish or opens an update dialog. The ticker moves to login only when isfinish is true and
 * more than max ticks have passed. Permission answers come back through
 * onRequestPermissionsResult, which advances the group chain or opens the download route. gotoNext
 * is the normal exit: it hides loading, navigates, stops the ticker and finishes.
 */
package com.elrelix.iot.poweros_pd.mvp

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.apiWapper.CommonApiWapper
import com.elrelix.iot.poweros_pd.application.AppApplication
import com.elrelix.iot.poweros_pd.base.BaseActivity
import com.elrelix.iot.poweros_pd.constant.ERROR_MSG
import com.elrelix.iot.poweros_pd.data.AppVersion
import com.elrelix.iot.poweros_pd.databinding.ActivityLaunchBinding
import com.elrelix.iot.poweros_pd.utils.PERMISSION
import com.elrelix.iot.poweros_pd.utils.SharedPreferencesUtil
import com.elrelix.iot.poweros_pd.utils.getVersionCode
import com.elrelix.iot.poweros_pd.utils.isGrantOfPermission
import com.elrelix.iot.poweros_pd.utils.showTextShort
import com.elrelix.iot.poweros_pd.utils.showdialog
import com.google.gson.Gson
import com.google.gson.JsonObject

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class APPLaunchActivity : BaseActivity() {

    private lateinit var binding: ActivityLaunchBinding
    /**
     * Tick threshold that must be exceeded before navigating; with 2, the earliest move to login
     * is on the third one-second tick.
     */
    var max = 2
    /**
     * Ticks seen by the checkLoading ticker; only compared against max.
     */
    var count = 0
    /**
     * True once the version check ends without an update or fails; it stays false while an update
     * dialog or download permission request is pending, which stops the ticker from navigating.
     */
    var isfinish = false
    /**
     * Kept so the write-permission answer in onRequestPermissionsResult can still open the
     * download route for this version.
     */
    var mAppVersion: AppVersion? = null
    /**
     * Assigned only by checkLoading, so stop must not run before it.
     */
    private lateinit var subscribe: Disposable
    private var isFirstLaunch  = false
    /**
     * Separates the group-by-group requests from the single write-permission request made from the
     * update dialog.
     */
    val permissionsRequestCode = 118
    val writePermissionsRequestCode = 119

    /**
     * Position in PERMISSION of the next group to request; it advances after every answer, granted
     * or not.
     */
    var index: Int = 0
    /**
     * Counts groups whose first permission came back granted.
     */
    var allGrantedNum: Int = 0

    var allGranted : Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityLaunchBinding.inflate(layoutInflater)
        setContentViews(binding.root)
        hideTop()
        // The loading view stays up until gotoNext hides it.
        showLoading()
        isFirstLaunch = SharedPreferencesUtil.instance(AppApplication.instance())
                .getBoolean("isFirstLaunch")
        // setNotFirstLaunch stores true on acceptance, so false means the privacy dialogs have not
        // been agreed to yet.
        if (!isFirstLaunch) {
            alertPrivacy()
        } else {
            checkPermissions()
        }
    }

    /**
     * The ticker starts before the version request, so subscribe is already set whenever a result
     * leads to gotoNext and stop.
     */
    fun check() {
        checkLoading()
        checkVersion()
    }

    fun checkLoading() {
       subscribe = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    count++
                    if(isfinish&&count>max) {
                        gotoNext(true,null)
                    }
                }
    }
    fun stop(){
        subscribe.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving the splash early (back, or a refused update) ends the ticker with the screen.
        if (::subscribe.isInitialized) stop()
    }
    fun checkVersion() {
        var jsonObject = JsonObject()
        CommonApiWapper.getInstance().checkAppVersioin(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Log.d(TAG, "versionCode="+ getVersionCode())
                    Log.d(TAG, "it.fileVersion="+ it.fileVersion)
                    // Example: server fileVersion 12 and local version code 12 means no update, so
                    // the ticker may proceed; 13 with a download URL opens the update dialog
                    // instead.
                    if(it?.downloadUrl.isNullOrEmpty()||it.fileVersion<=getVersionCode()){
                        isfinish =true
                    }else{
                        Log.d(TAG, "onNext="+Gson().toJson(it))
                        mAppVersion =it
                        alertDialog(it)
                    }
                }, {
                    // A failed check still sets isfinish, so the splash reaches login after the
                    // ticks rather than hanging.
                    isfinish =true
                    if(it.message!=null){
                        // Connection failures get a fixed message; other errors show their own
                        // text, and a null message falls back to ERROR_MSG.
                        if(it.message!!.contains("Failed to connect")){
                            showTextShort(this, "网络连接失败！")
                        }else{
                            showTextShort(this, it.message.toString())
                        }
                    }else{
                        showTextShort(this, ERROR_MSG)
                    }
                    Log.d(TAG, "onError:"+it.message)
                })
    }
    fun gotoNext(toLogin:Boolean,appVersion: AppVersion?){
        hideLoading()
        if(toLogin){
            ARouter.getInstance().build("/main/login")
                    .navigation()
        }else{
            // The download path needs a non-null appVersion; both callers pass the version that
            // triggered the dialog.
            ARouter.getInstance().build("/main/AppDownload").withString("url",appVersion!!.downloadUrl)
                    .navigation()
        }
        // Disposing before finish stops any later tick from calling gotoNext a second time.
        stop()
        finish()
    }


    private fun alertDialog(appVersion: AppVersion) {
        showdialog(
                this,
                appVersion.remark,"${appVersion.fileName}版本更新提醒",
                R.mipmap.dialog_tips,
                null,
                DialogInterface.OnClickListener { dialog, which ->
                    isfinish =false
                    run {
                        // Only the first permission of group 1 is tested; if it is missing, the
                        // answer arrives under writePermissionsRequestCode and is handled there.
                        val allGranted = isGrantOfPermission(
                                AppApplication.instance(),
                                PERMISSION.get(1)[0]
                        )
                        if (allGranted) {
                            gotoNext(false, appVersion)
                        } else {
                            ActivityCompat.requestPermissions(
                                    this,
                                    PERMISSION.get(1),
                                    writePermissionsRequestCode
                            )
                        }
                    }
                },
                DialogInterface.OnClickListener { dialog, which ->
                    isfinish =false
                    // Declining the update goes straight to login without waiting for the ticker.
                    gotoNext(true,null)
                }, true, true
        )
    }

    private fun alertPrivacy() {
        var view = View.inflate(this, R.layout.installalertlayout, null)
        var dlg= showdialog(
                this,
                view,
                null,null
        )
        var content="感谢您信任并使用中电运维！\n" +
                "中电运维非常重视您的个人信息保护，\n特就《隐私权政策》向您说明如下：\n" +
                "1、为向您提供数字化运维服务相关基本功能，我们会收集、使用必要的信息。\n" +
                "2、为保障您的账号与使用安全、我们需要获取读取本机识别码权限；为进行日志缓存，或为您提供图片、视频等上传下载，我们需要获取本机存储权限。您也有权拒绝或者取消授权。\n" +
                "3、我们会采取业界先进的安全措施保护您的信息安全。\n" +
                "4、未经您同意，我们不会从第三方处获取、共享或向其提供您的信息。\n" +
                "5、您可以查询、更正您的个人信息，我们也提供账户注销的渠道。\n"
        // the clickable span covers the policy title "《隐私权政策》"
        var starIndex = content.indexOf("《", 0, false)
        // The end is seven characters past the opening bracket, the length of the bracketed title
        // including both brackets, and it is exclusive.
        var endIndex = content.indexOf("《",0,false)+7
        var tv_con1 = view.findViewById<TextView>(R.id.tv_con1)
        var spanableInfo: SpannableStringBuilder = SpannableStringBuilder(content)
        var btn_agree = view.findViewById<Button>(R.id.btn_agree)
        var btn_disagree = view.findViewById<Button>(R.id.btn_disagree)
        var clickListener = View.OnClickListener {
            when(it.id){
                R.id.btn_agree-> {
                    // The flag is saved before permissions are requested, so later launches skip
                    // these dialogs.
                    setNotFirstLaunch()
                    checkPermissions()
                    dlg?.dismiss()
                }
                R.id.btn_disagree->{
                    alertTwoPrivacy()
                    dlg?.dismiss()
                }
            }
        }
        btn_agree.setOnClickListener(clickListener)
        btn_disagree.setOnClickListener(clickListener)
        spanableInfo.setSpan(object : ClickableSpan(){
            override fun onClick(view: View) {
                Log.d(TAG, "ClickableSpan")
                ARouter.getInstance().build("/main/WebActivity")
                        .withString("url","http://203.0.113.10:8095/app/privacy.html")
                        .navigation()
            }
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        },starIndex,endIndex,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The orange colour covers the same range as the clickable span.
        spanableInfo.setSpan(ForegroundColorSpan(resources.getColor(R.color.cecc_orange)),starIndex,endIndex,Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tv_con1.movementMethod= LinkMovementMethod.getInstance()
        tv_con1.text=spanableInfo
    }

    /**
     * Second step of refusal: agreeing reopens the main privacy dialog, refusing again leads to
     * the final dialog.
     */
    private fun alertTwoPrivacy() {
        var view = View.inflate(this, R.layout.installalertlayout_two, null)
        var dlg= showdialog(
                this,
                view,
                null,null
        )
        var btn_agree = view.findViewById<Button>(R.id.btn_agree)
        var btn_disagree = view.findViewById<Button>(R.id.btn_disagree)
        var clickListener = View.OnClickListener {
            when(it.id){
                R.id.btn_agree-> {
                    alertPrivacy()
                    dlg?.dismiss()
                }
                R.id.btn_disagree->{
                    alertThreePrivacy()
                    dlg?.dismiss()
                }
            }
        }
        btn_agree.setOnClickListener(clickListener)
        btn_disagree.setOnClickListener(clickListener)
    }
    private fun alertThreePrivacy() {
        var view = View.inflate(this, R.layout.installalertlayout_three, null)
        var dlg= showdialog(
                this,
                view,
                null,null
        )
        var btn_agree = view.findViewById<Button>(R.id.btn_agree)
        var btn_disagree = view.findViewById<Button>(R.id.btn_disagree)
        var clickListener = View.OnClickListener {
            when(it.id){
                R.id.btn_agree-> {
                    alertPrivacy()
                    dlg?.dismiss()
                }
                // Refusing at the last dialog exits the app instead of continuing to permissions.
                R.id.btn_disagree->{
                    (application as AppApplication).exitApp()
                    dlg?.dismiss()
                }
            }
        }
        btn_agree.setOnClickListener(clickListener)
        btn_disagree.setOnClickListener(clickListener)

    }

    private fun setNotFirstLaunch() {
        SharedPreferencesUtil.instance(this).put("isFirstLaunch",true)
    }

    // requests one permission group at a time, then starts the version check
    private fun checkPermissions() {
        // All groups have been answered; either branch calls check, so the version check runs once
        // whether or not every group was granted.
        if (index >= PERMISSION.size) {
            Log.d(TAG, String.format("allGrantedNum= %s", allGrantedNum))
            if (allGrantedNum >= PERMISSION.size) {
                allGranted=true
                check()
            }
            if (!allGranted) {
                check()
            }
            return
        }
        // Requests one group; the answer re-enters through onRequestPermissionsResult, which
        // advances index and calls back here.
        ActivityCompat.requestPermissions(this, PERMISSION[index], permissionsRequestCode)
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionsRequestCode) {
            if (permissions.isNotEmpty() && grantResults
                            .isNotEmpty()
            ) {
                // Only the first entry of each group decides whether it counts toward
                // allGrantedNum.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d(
                            TAG,
                            String.format("Permission %s is granted", permissions[0])
                    )
                    allGrantedNum++
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    Log.d(TAG, String.format("Permission %s is denied", permissions[0]))
                    showTextShort(this, "您拒绝了必要的权限，某些功能将无法使用！")
                }
            }
            // The index advances even when the result arrays are empty, such as after an
            // interrupted request, so the chain always reaches check.
            index++
            checkPermissions()
        } else if(requestCode == writePermissionsRequestCode) {
            // Re-checks the same permission the update dialog tested; only a grant opens the
            // download route, otherwise the splash stays with isfinish false.
            if(isGrantOfPermission(AppApplication.instance(),
                            PERMISSION.get(1)[0])){
                gotoNext(false,mAppVersion)
            }else{
                showTextShort(this, "部分权限被拒绝无法为你更新")
            }
        }
    }
}
