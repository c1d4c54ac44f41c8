/*
 * Shows a camera's live video and lets the user steer and zoom it. onCreate fills the camera
 * fields from the intent through ARouter, registers for EventBus events, prepares the renderer and
 * asks the presenter for the video address. A VideoAddressEvent then starts playback and a
 * VideoPlayerEvent hides the loading indicator. Each direction or zoom button sends its tag as a
 * command while held and "stop" on release, at the speed value stored as the center button's tag,
 * which the speed picker rewrites. onDestroy releases the renderer before its EGL base, then stops
 * the heartbeat and closes the camera.
 */
package com.elrelix.iot.poweros_pd.mvp.view

import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.base.BaseActivity
import com.elrelix.iot.poweros_pd.data.CameraSpeed
import com.elrelix.iot.poweros_pd.databinding.ActivityVideocontrolBinding
import com.elrelix.iot.poweros_pd.event.VideoAddressEvent
import com.elrelix.iot.poweros_pd.event.VideoPlayerEvent
import com.elrelix.iot.poweros_pd.mvp.contract.VideoControlContract
import com.elrelix.iot.poweros_pd.mvp.presenter.VideoControlPresenter
import com.elrelix.iot.poweros_pd.utils.showTextShort
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.webrtc.EglBase

class VideoControlActivity : BaseActivity(), VideoControlContract.IView, View.OnClickListener,
    View.OnTouchListener {
    private lateinit var binding: ActivityVideocontrolBinding
    @JvmField
    var cameraId = 0

    @JvmField
    var cameraName: String? = null

    @JvmField
    var stationName: String? = null

    @JvmField
    var cameraType: String? = null

    private lateinit var speedOptions: OptionsPickerView<CameraSpeed>

    private val presenter =
        VideoControlPresenter(
            this
        )

    /**
     * One EGL context is shared by the renderer's init and by playStart, and is released in
     * onDestroy only after the renderer.
     */
    private val eglBase = EglBase.create()
    private val eglBaseContext = eglBase.eglBaseContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideocontrolBinding.inflate(layoutInflater)
        setContentViews("视频控制", binding.root)
        // Must run before cameraId and the names are read below; without it cameraId stays 0 and
        // the names stay null.
        ARouter.getInstance().inject(this)
        // Registered before the address is requested, so a result posted in response can reach
        // myVideoAddressEvent.
        EventBus.getDefault().register(this)

        //初始化播放器控件
        binding.videoSurfaceRender.init(eglBaseContext, null)

        presenter.initData()
        //获取视频地址
        presenter.findVideoAddress(cameraId)

        binding.tvStationName.setText(stationName);
        binding.tvCameraName.setText(cameraName);

        Log.d(TAG, cameraType.toString())

        // Hidden buttons get no touches, so the listeners still attached by initBtnClick never
        // fire.
        if (cameraType == "1") {
            hideControlBtn()
        }

        initBtnClick()

        initSpeedOptions()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.videoSurfaceRender.release()
        eglBase.release()
        presenter.onDestory()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        //停止发送心跳
        if (presenter.isStartHeart) {
            presenter.stopHeartbeat()
        }
        presenter.closeCarmera(cameraId)
    }

    @Subscribe
    fun myVideoAddressEvent(videoAddressEvent: VideoAddressEvent) {
        // On success videoAddress, and on failure errMsg, must be non-null or the !! throws.
        if (videoAddressEvent.isSuccess) {
            presenter.playStart(
                binding,
                videoAddressEvent.videoAddress!!,
                cameraId,
                eglBaseContext
            )
        } else {
            showTextShort(this, videoAddressEvent.errMsg!!)
        }
    }

    @Subscribe
    fun myVideoLoadingEvent(videoPlayerEvent: VideoPlayerEvent) {
        // The event can be posted from any thread, and views may only be touched on the UI thread.
        runOnUiThread {
            binding.aviloading.hide()
            if (!videoPlayerEvent.isSuccess) {
                Toast.makeText(this, "链接超时", Toast.LENGTH_LONG).show()
            }
        }
    }


    /**
     * 隐藏控制按钮
     */
    fun hideControlBtn() {
        binding.btnMinus.setVisibility(View.GONE)
        binding.btnToUp.setVisibility(View.GONE)
        binding.btnAdd.setVisibility(View.GONE)
        binding.btnLeft.setVisibility(View.GONE)
        binding.btnCenter.setVisibility(View.GONE)
        binding.btnRight.setVisibility(View.GONE)
        binding.btnLeftDown.setVisibility(View.GONE)
        binding.btnDown.setVisibility(View.GONE)
        binding.btnRightDown.setVisibility(View.GONE)
    }

    /**
     * 初始化按键触发事件
     */
    fun initBtnClick() {
        // Each tag is the command string that onTouch passes to moveCamera.
        binding.btnMinus.setOnTouchListener(this)
        binding.btnMinus.setTag("zoomout")
        binding.btnToUp.setOnTouchListener(this)
        binding.btnToUp.setTag("up")
        binding.btnAdd.setOnTouchListener(this)
        binding.btnAdd.setTag("zoomin")
        binding.btnLeft.setOnTouchListener(this)
        binding.btnLeft.setTag("left")
        binding.btnCenter.setOnClickListener(this)
        // Needs at least two speeds; entry 1 is the default, matching setSelectOptions(1) in the
        // picker. Its value becomes the tag that onTouch casts to Int.
        binding.btnCenter.setText(presenter.getSpeedList()[1].speedName)
        binding.btnCenter.setTag(presenter.getSpeedList()[1].value)
        binding.btnRight.setOnTouchListener(this)
        binding.btnRight.setTag("right")
        binding.btnDown.setOnTouchListener(this)
        binding.btnDown.setTag("down")
    }

    override fun onClick(v: View?) {
        // Only the center button has this click listener.
        when (v!!.id) {
            R.id.btn_center -> speedOptions.show()
        }
    }

    /**
     * 初始化摄像头转动速度选择器
     */
    fun initSpeedOptions() {
        //配置自定义布局
        speedOptions = OptionsPickerBuilder(this,
            OnOptionsSelectListener { options1, options2, options3, v -> //返回的分别是三个级别的选中位置
                presenter.getSpeedList()[options1].let {
                    // Rewriting the tag changes the speed used by every later moveCamera; for
                    // example, choosing index 0 makes the next press send speed list entry 0's
                    // value.
                    binding.btnCenter.setText(it.speedName)
                    binding.btnCenter.setTag(it.value)
                }
            })
            .setLayoutRes(
                R.layout.pickerview_custom_options_choose_camera,
                object : CustomListener {
                    override fun customLayout(v: View?) {
                        // The custom layout must contain tv_finish and iv_cancel, or the !! or the
                        // listener setup fails.
                        val tvSubmit = v!!.findViewById<TextView>(R.id.tv_finish)
                        val ivCancel = v.findViewById<ImageView>(R.id.iv_cancel)
                        tvSubmit.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                // returnData passes the current selection to the select listener
                                // above before the dialog closes.
                                speedOptions.returnData()
                                speedOptions.dismiss()
                            }
                        })

                        ivCancel.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                //隐藏弹窗
                                speedOptions.dismiss()
                            }
                        })
                    }
                })
            .build()
        speedOptions.setPicker(presenter.getSpeedList())
        speedOptions.setSelectOptions(1)
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        Log.d(TAG, "v.tag=" + v!!.tag)
        // A press sends the button's tag command at the chosen speed.
        if (event!!.getAction() == MotionEvent.ACTION_DOWN) {
            Log.d(TAG, "ACTION_DOWN")

            presenter.moveCamera(cameraId, v.tag.toString(), binding.btnCenter.tag as Int)
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            Log.d(TAG, "ACTION_UP")

            // Releasing the finger, or a cancelled touch, sends "stop", so the camera moves only
            // while a button is held.
            presenter.moveCamera(cameraId, "stop", binding.btnCenter.tag as Int)
        }
        // Returning false lets the button's own touch handling, such as its pressed state, still
        // run.
        return false
    }
}
