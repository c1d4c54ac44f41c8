/*
 * Shows a station's cameras in two tabs: a current list of all cameras, and a history list for one
 * chosen camera and an optional date. The presenter owns both lists, and the adapters are bound to
 * them directly, so the EventBus callbacks only need to refresh views. Opening the history tab,
 * picking a camera, or picking a date each calls checkHistory with the camera id kept in the
 * camera-name TextView's tag and a date string, where an empty string means no date. Tapping a
 * current camera routes to the video control screen.
 */
package com.elrelix.iot.poweros_pd.mvp.view

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.base.BaseActivity
import com.elrelix.iot.poweros_pd.data.CameraInfo
import com.elrelix.iot.poweros_pd.databinding.ActivityVideolistBinding
import com.elrelix.iot.poweros_pd.event.CameraInfoEvent
import com.elrelix.iot.poweros_pd.event.CameraInfoHistoryEvent
import com.elrelix.iot.poweros_pd.mvp.adapter.VideoHistoryListAdapter
import com.elrelix.iot.poweros_pd.mvp.adapter.VideoListAdapter
import com.elrelix.iot.poweros_pd.mvp.contract.VideoListContract
import com.elrelix.iot.poweros_pd.mvp.presenter.VideoListPresenter
import com.elrelix.iot.poweros_pd.utils.formatData2Time
import com.elrelix.iot.poweros_pd.utils.showTextShort
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

//视频监控
class VideoListActivity : BaseActivity(), VideoListContract.IView, View.OnClickListener,RadioGroup.OnCheckedChangeListener {

    lateinit var binding: ActivityVideolistBinding
    private lateinit var curAdapter: VideoListAdapter
    private lateinit var hisAdapter: VideoHistoryListAdapter
    /**
     * Built once in initTimePicker and shown only from onClick; its finish button copies the wheel
     * choice through returnData before dismissing.
     */
    lateinit var timePicker: TimePickerView
    /**
     * The options are the presenter's camera list, so the picked index maps straight back into
     * getPhotoList().
     */
    lateinit var cameraNameOptions: OptionsPickerView<CameraInfo?>
    /**
     * Its getPhotoList and getHistory lists back both adapters, so loads never hand new lists to
     * this activity.
     */
    private val presenter = VideoListPresenter(this)

    /**
     * ARouter injection reads this from the intent's stationId extra and keeps 0 when the extra is
     * absent.
     */
    @Autowired
    @JvmField
    var stationId = 0

    /**
     * Only forwarded to the video control screen; injection sets it to null when the intent lacks
     * it.
     */
    @Autowired
    @JvmField
    var stationName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityVideolistBinding.inflate(layoutInflater);
        // Registered before loading starts so CameraInfoEvent and CameraInfoHistoryEvent posted
        // for this load can reach the subscribers below.
        EventBus.getDefault().register(this);
        // Injection must run before initData below, or the load would use the default stationId of
        // 0.
        ARouter.getInstance().inject(this);

        setContentViews("视频监控",binding.root)
        presenter.initData(stationId)
        // The adapters wrap the presenter's lists rather than copies, which is why later callbacks
        // only call notifyDataSetChanged.
        initCurrentListView()
        initHistoryListView()
        binding.radioGroup.setOnCheckedChangeListener(this)

        //选择相机名称，弹出的位置
        initCameraNameOptions()
        binding.chooseCameraLayer.setOnClickListener(this)

        //选择日期，弹出的位置
        initTimePicker()
        binding.chooseDateLayer.setOnClickListener(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Checked first so unregistering happens only while this activity is registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //当前
    fun initCurrentListView() {
        curAdapter = VideoListAdapter(R.layout.item_video_image_data, presenter.getPhotoList(), this)
        // A one-column vertical grid, which lays items out like a plain vertical list.
        val gridLayoutManager = GridLayoutManager(this, 1, LinearLayoutManager.VERTICAL, false)
        binding.rcyCurrentPhotoView.layoutManager = gridLayoutManager
        binding.rcyCurrentPhotoView.adapter = curAdapter

        // Only the current list reacts to taps; the history list gets no click listener.
        curAdapter.onItemClickListener=curOnItemClickListener
    }

    //历史
    fun initHistoryListView() {
        hisAdapter = VideoHistoryListAdapter(R.layout.item_video_image_data, presenter.getHistory(), this)
        val gridLayoutManager = GridLayoutManager(this, 1, LinearLayoutManager.VERTICAL, false)
        binding.rcyHistoryPhotoView.layoutManager = gridLayoutManager
        binding.rcyHistoryPhotoView.adapter = hisAdapter
    }

    //监控设备全部信息接收回调
    @Subscribe
    fun myCameraInfoEvent(event: CameraInfoEvent) {
        if (event.isSuccess) {
            curAdapter.notifyDataSetChanged()
            // The count label shows how many cameras the presenter now holds.
            binding.tvCameraNum.text = presenter.getPhotoList().size.toString()
            // A history tab opened before the cameras arrived picks its first camera now.
            onCheckedChanged(binding.radioGroup, binding.radioGroup.checkedRadioButtonId)
        } else {
            showTextShort(this,event.errMsg!!)
        }
    }

    //监控设备历史信息接收回调
    @Subscribe
    fun myCameraInfoHistoryEvent(event: CameraInfoHistoryEvent) {
        // The loading indicator is hidden before the success check, so it also ends when the query
        // fails.
        hideLoading()
        if (event.isSuccess) {
            hisAdapter.notifyDataSetChanged()
        } else {
            showTextShort(this,event.errMsg!!)
        }
    }

    //当前/历史选择按钮事件监听
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Any other id, such as -1 when nothing is checked, leaves the views unchanged.
        when(checkedId){
            R.id.radio_current_image->{//当前
                binding.rcyHistoryPhotoView.visibility=View.GONE
                binding.rcyCurrentPhotoView.visibility=View.VISIBLE
                binding.cameraNumLayer.visibility=View.VISIBLE
                binding.chooseCameraLayer.visibility=View.GONE
                binding.chooseDateLayer.visibility=View.GONE
            }
            R.id.radio_history_image->{//历史
                binding.rcyHistoryPhotoView.visibility=View.VISIBLE
                binding.rcyCurrentPhotoView.visibility=View.GONE
                binding.cameraNumLayer.visibility=View.GONE
                binding.chooseCameraLayer.visibility=View.VISIBLE
                binding.chooseDateLayer.visibility=View.VISIBLE
                // With cameras loaded, the history tab starts on the first camera with no date.
                // For cameras [A, B] it queries A's id with an empty date and clears the date
                // label.
                if (!presenter.getPhotoList().isEmpty()){
                    val data:CameraInfo=presenter.getPhotoList().get(0)
                    presenter.checkHistory(data.cameraId!!,"")
                    binding.tvChooseCameraName.text=data.cameraName
                    // The tag keeps the chosen cameraId for the date picker to read later.
                    binding.tvChooseCameraName.tag=data.cameraId
                    binding.tvDate.text=""
                }
            }

        }
    }

    //选择相机名称、日期事件监听
    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.choose_camera_layer ->//选择相机名称——弹窗
            {
                // Both pickers stay closed while the camera list is empty.
                if (presenter.getPhotoList().size<=0){
                    return
                }
                cameraNameOptions.show()
            }
            R.id.choose_date_layer ->{
                if (presenter.getPhotoList().size<=0){
                    return
                }
                timePicker.show()
            }
        }
    }

    //选择相机名称-设置弹窗
    fun initCameraNameOptions() {
        //条件选择器初始化，自定义布局
        cameraNameOptions = OptionsPickerBuilder(this, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                // Guards the index lookup below against an empty camera list.
                if (presenter.getPhotoList().size<=0){
                    return
                }
                // options1 is the row chosen on the single wheel; row 2 selects the third camera.
                val data:CameraInfo = presenter.getPhotoList().get(options1)
                binding.tvChooseCameraName.text=data.cameraName
                binding.tvChooseCameraName.tag=data.cameraId
                // Picking a new camera clears the date, so its history is fetched with an empty
                // date string.
                binding.tvDate.text = ""
                presenter.checkHistory(data.cameraId!!,"")
            }

        })
            .setLayoutRes(
                R.layout.pickerview_custom_options_choose_camera
            ) { v ->
                // 自定义布局中的确定/取消按钮
                val tvFinish: TextView = v.findViewById(R.id.tv_finish)
                val ivCancel: ImageView = v.findViewById(R.id.iv_cancel)
                tvFinish.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // returnData reports the current wheel row to onOptionsSelect; cancel only
                        // dismisses, so no query runs.
                        cameraNameOptions.returnData()
                        cameraNameOptions.dismiss()
                    }
                })
                ivCancel.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        cameraNameOptions.dismiss()
                    }
                })
            }
            .build()
        cameraNameOptions.setPicker(presenter.getPhotoList()) //添加数据
        // Preselects the first row, which matches the camera the history tab opens on.
        cameraNameOptions.setSelectOptions(0)

    }


    //选择日期-设置弹窗
    private fun initTimePicker() {
        // The wheel opens on the current date.
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        // The earliest date that can be picked is February 1, 1999.
        startDate.set(1999, Calendar.FEBRUARY, 1)
        val endDate = Calendar.getInstance()
        // The latest date that can be picked is March 28, 2200.
        endDate.set(2200, Calendar.MARCH, 28)
        // The setType flags below show only the year, month and day wheels.
        timePicker = TimePickerBuilder(this, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date, v: View?) {
                // The label and the query both use the formatData2Time text of the picked day.
                binding.tvDate.text = formatData2Time(date)
                // The tag must already hold an Int cameraId. It is set when the history tab opens
                // or the cameras arrive while it is open, or when a camera is picked, and the date
                // picker only opens once the camera list is non-empty.
                val id:Int=binding.tvChooseCameraName.tag as Int
                presenter.checkHistory(id,formatData2Time(date)!!)
            }
        })
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLayoutRes(
                R.layout.pickerview_custom_time,
                object : CustomListener {
                    override fun customLayout(view: View) {
                        val tvFinish: TextView =
                            view.findViewById(R.id.tv_finish)
                        val ivCancel: ImageView =
                            view.findViewById(R.id.iv_cancel)

                        tvFinish.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                // returnData pushes the wheel date into onTimeSelect before the
                                // picker closes, while cancel closes it without a query.
                                timePicker.returnData()
                                timePicker.dismiss()
                            }
                        })
                        ivCancel.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                timePicker.dismiss()
                            }
                        })
                    }
                })
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .isCenterLabel(false)
            .setDividerColor(Color.RED)
            .build()
    }

    /**
     * Opens /main/VideoControl for the tapped camera, passing its id, name and type plus this
     * station's name.
     */
    val curOnItemClickListener: OnItemClickListener = object : OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            ARouter.getInstance()
                .build("/main/VideoControl")
                .withInt("cameraId", curAdapter.getItem(position).cameraId!!)
                .withString("cameraName", curAdapter.getItem(position).cameraName)
                .withString("stationName", stationName)
                .withString("cameraType", curAdapter.getItem(position).cameraType)
                .navigation()
        }
    }

}
