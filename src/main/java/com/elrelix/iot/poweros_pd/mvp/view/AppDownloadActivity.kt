/*
 * Screen that downloads an APK and offers to install it. The url arrives through ARouter injection
 * and is handed to AppDownloadPresenter, which reports progress through onProgressChange and
 * failures through showOnFailContent. The retry and install buttons call back into the presenter.
 * Key handling blocks leaving while a download runs and otherwise needs two back presses within
 * two seconds to exit.
 */
package com.elrelix.iot.poweros_pd.mvp.view

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.application.AppApplication
import com.elrelix.iot.poweros_pd.base.BaseActivity
import com.elrelix.iot.poweros_pd.databinding.ActivityAppDownloadBinding
import com.elrelix.iot.poweros_pd.mvp.contract.AppDownloadContract
import com.elrelix.iot.poweros_pd.mvp.presenter.AppDownloadPresenter
import com.elrelix.iot.poweros_pd.utils.showTextShort

class AppDownloadActivity : BaseActivity(), AppDownloadContract.IView, View.OnClickListener {
    @JvmField
    @Autowired(name = "url")
    var url: String? = null
    /**
     * Time of the back press that last showed the exit hint. Starting at 0 makes the first press
     * always show the hint.
     */
    var m_ExitTime: Long = 0
    /**
     * Built at construction with this as the view, before onCreate runs.
     */
    val presenter: AppDownloadPresenter = AppDownloadPresenter(this)
    lateinit var binding: ActivityAppDownloadBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before url is read below, or isMobileNet and retry would see null.
        ARouter.getInstance().inject(this)
        Log.d("AppDownloadPresenter", "onCreate")

        // Binding is inflated before any presenter call, because the view callbacks touch the
        // lateinit binding and would throw if it were unset.
        binding = ActivityAppDownloadBinding.inflate(layoutInflater)

        presenter.myInit()
        presenter.isMobileNet(url)

        binding.circleLoadingView.startDeterminate()

        setContentViews(binding.root)

        binding.btnInstall.setOnClickListener(this)
        binding.btnAgain.setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onProgressChange(current: Int, currentSize: String, totalSize: String) {
        // Posts the update to the main thread; if the callback already runs there, runOnUiThread
        // executes it immediately.
        runOnUiThread(Runnable {
            binding.circleLoadingView.setPercent(current)
            // For example, currentSize "3.2" and totalSize "10.5" show "3.2M/10.5M".
            binding.tvFilesize.text = String.format("%sM/%sM", currentSize, totalSize)
            // Progress is treated as a percentage, so the completed hint appears once it reaches
            // 100 or more.
            if (current >= 100) {
                binding.tvLoadingHint.text = "下载完成"
            }
        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While downloading, every key is consumed with a toast, not only back.
        if (presenter.isDownRunning) {
            showTextShort(this@AppDownloadActivity, "正在努力下载中，请稍等。。。")
            return true
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: with m_ExitTime 0, a press at 10000 ms shows the hint and stores 10000; a
            // press at 11500 ms is within 2000 ms and exits the app.
            if (System.currentTimeMillis() - m_ExitTime > 2000) {
                showTextShort(this@AppDownloadActivity, "再按一次退出运维服务")
                m_ExitTime = System.currentTimeMillis()
            } else {
                (application as AppApplication).exitApp()
            }
            return true
        }
        // Keys other than back go to default handling when no download runs.
        return super.onKeyDown(keyCode, event)
    }

    override fun showOnFailContent(contenet: String?) {
        // A null or empty message hides both the hint text and the retry button.
        if (contenet.isNullOrEmpty()) {
            binding.tvHintContent.visibility = View.GONE
            binding.btnAgain.visibility = View.GONE
        } else {
            binding.tvHintContent.visibility = View.VISIBLE
            binding.tvHintContent.text = contenet
            binding.btnAgain.visibility = View.VISIBLE
        }
    }

    override fun onRestart() {
        super.onRestart()
        // The install button's visibility is refreshed only when the activity returns from the
        // stopped state.
        if (presenter.isDownSuccess) {
            binding.btnInstall.visibility = View.VISIBLE
        } else {
            binding.btnInstall.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("AppDownloadPresenter", "onResume")
    }


    override fun onClick(v: View?) {
        // Clicks from views other than the two buttons fall through with no action.
        when (v!!.id) {
            R.id.btn_again -> {
                // url!! throws if the activity was opened without a url extra.
                presenter.downloadAPK(url!!)
            }
            R.id.btn_install -> {
                presenter.installAPK()
            }

        }
    }


}
