/*
 * Shows the signed-in user's name, department info and installed version name, and handles two
 * actions: signing out and checking for an app update. initView registers this fragment as the
 * click listener, so onClick dispatches by view id. Sign-out clears the stored user, finishes the
 * host activity and routes to the login page. The update check runs the API call on the IO
 * scheduler, handles the result on the main thread, and keeps its Disposable in versionCheck so
 * onDestroy can cancel it.
 */
package com.elrelix.iot.poweros_pd.fragment.view

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.launcher.ARouter
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.apiWapper.CommonApiWapper
import com.elrelix.iot.poweros_pd.base.BaseFragment
import com.elrelix.iot.poweros_pd.constant.ERROR_MSG
import com.elrelix.iot.poweros_pd.data.AppVersion
import com.elrelix.iot.poweros_pd.databinding.FragmentMineBinding
import com.elrelix.iot.poweros_pd.fragment.contract.MineFragmentContract
import com.elrelix.iot.poweros_pd.utils.getVersionCode
import com.elrelix.iot.poweros_pd.utils.getVersionName
import com.elrelix.iot.poweros_pd.utils.showTextShort
import com.elrelix.iot.poweros_pd.utils.showdialog
import com.elrelix.iot.poweros_pd.utils.getUser
import com.elrelix.iot.poweros_pd.utils.saveUser
import com.google.gson.Gson
import com.google.gson.JsonObject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MineFragment : BaseFragment(), MineFragmentContract.IView, View.OnClickListener {

    private lateinit var binding: FragmentMineBinding
    val TAG = "MineFragment"
    // The version check in flight, dropped when the fragment goes.
    private var versionCheck: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMineBinding.inflate(layoutInflater)

        initView()
        return setContentView(binding.root)
    }

    fun initView() {
        binding.ivExitAccount.setOnClickListener(this)
        binding.tvExitAccount.setOnClickListener(this)
        // Needs an attached context and a stored user; both are asserted non-null, so this screen
        // only works after a user has been saved at sign-in.
        val user = getUser(context!!)
        binding.tvUserName.text = user!!.userName
        binding.tvDeptInfo.text = user.CDGName



        binding.tvCurVersion.text = context!!.getVersionName()
        binding.conlayVersionUpdate.setOnClickListener(this)

    }

    companion object {
        @JvmStatic
        fun newInstance(): MineFragment {
            val fragment = MineFragment()
            // The fragment takes no arguments, so the bundle stays empty.
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_exit_account, R.id.tv_exit_account -> {
                // The exit icon and its label open the same confirm dialog. Its positive action
                // clears the stored user before leaving, so the login page starts with no saved
                // session.
                showdialog(context,
                    "确定退出账户？", "退出",
                        0, null,
                        DialogInterface.OnClickListener { dialog, which ->
                            saveUser(context!!, null)
                            // Finishing the activity takes this screen off the back stack before
                            // the login route opens.
                            activity!!.finish()
                            ARouter.getInstance().build("/main/login").navigation()
                            dialog.dismiss()
                        },
                        DialogInterface.OnClickListener { dialog, which ->
                            dialog.dismiss()
                        }
                )

            }
            R.id.conlay_version_update -> {
                checkVersion()
            }
        }
    }

    /**
     * The request body is an empty JSON object. Each tap starts a new request, and only the latest
     * subscription is held for onDestroy.
     */
    fun checkVersion() {
        val params = JsonObject()
        versionCheck = CommonApiWapper.getInstance().checkAppVersioin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Log.d(TAG, "versionCode=" + context!!.getVersionCode())
                    Log.d(TAG, "it.fileVersion=" + it!!.fileVersion)
                    // Shown only when the server's answer has no download URL.
                    var message = "未获取到更新信息"
                    // An update needs a non-empty downloadUrl. With one, a fileVersion of 12
                    // against an installed versionCode of 11 opens the update dialog, while 11
                    // against 11 shows the up-to-date toast.
                    if (it != null && !it.downloadUrl.isNullOrEmpty()) {
                        // Offer the update only when the server has a newer build
                        if (it.fileVersion > context!!.getVersionCode()) {
                            Log.d(TAG, "onNext=" + Gson().toJson(it))
                            alertDialog(it)
                        } else {
                            Log.d(TAG, "您的版本已经是最新的")
                            showTextShort(context!!, "您的版本已经是最新的")
                        }
                    } else {
                        showTextShort(context!!, message)
                    }

                }, {
                    // An error without a message gets the general one.
                    showTextShort(context!!, it.message ?: ERROR_MSG)
                    Log.d(TAG, "onError:" + it.message)
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a request that is still pending, so its callbacks don't run after the fragment
        // is destroyed.
        versionCheck?.dispose()
    }

    /**
     * The title is built from the server's fileName, and the body is its remark text. Confirming
     * opens the download route with downloadUrl passed as "url", and the negative button takes no
     * action.
     */
    private fun alertDialog(appVersion: AppVersion?) {
        showdialog(context!!, appVersion!!.remark, appVersion.fileName + "版本更新提醒", R.mipmap.dialog_tips, null, DialogInterface.OnClickListener { dialog, which ->
            ARouter.getInstance()
                    .build("/main/AppDownload")
                    .withString("url", appVersion.downloadUrl)
                    .navigation()

        }, DialogInterface.OnClickListener { dialog, which ->

        }, true, true)

    }
}
