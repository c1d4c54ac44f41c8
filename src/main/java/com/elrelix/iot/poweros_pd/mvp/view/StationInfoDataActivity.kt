/*
 * Shows the monitoring screen for one station: a header with name, address and status, an alarm
 * list, and two two-column grids of environment and terminal readings. The presenter owns the
 * three lists and the station record, and fills them from stationId. Results come back as EventBus
 * events: the handlers either set the header views or call notifyDataSetChanged on adapters that
 * share the presenter's lists. A 15-minute timer and a delayed retry call initData again. Taps
 * open alarm detail, charts, video, the map, or a confirm dialog for a fresh reading.
 */
package com.elrelix.iot.poweros_pd.mvp.view

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.MapsInitializer
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.base.BaseActivity
import com.elrelix.iot.poweros_pd.databinding.ActivityStationinfodataBinding
import com.elrelix.iot.poweros_pd.event.StationAlarmListEvent
import com.elrelix.iot.poweros_pd.event.CameraInfoOnlyOneEvent
import com.elrelix.iot.poweros_pd.event.SetAlarmDealEvent
import com.elrelix.iot.poweros_pd.event.StationDataEvent
import com.elrelix.iot.poweros_pd.event.StationInfoEvent
import com.elrelix.iot.poweros_pd.fragment.adapter.HomeWarnDataAdapter
import com.elrelix.iot.poweros_pd.data.StationInfo
import com.elrelix.iot.poweros_pd.mvp.adapter.StationInfoDataAdapter
import com.elrelix.iot.poweros_pd.mvp.contract.StationInfoDataContract
import com.elrelix.iot.poweros_pd.mvp.presenter.StationInfoDataPresenter
import com.elrelix.iot.poweros_pd.utils.dp2px
import com.elrelix.iot.poweros_pd.utils.showTextShort
import com.elrelix.iot.poweros_pd.utils.showdialog
import com.elrelix.iot.poweros_pd.widget.SpaceItemDecorationToStationInfoData
import com.elrelix.iot.poweros_pd.widget.WhiteFullLineDividerDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

//监测数据——页面
class StationInfoDataActivity() :BaseActivity(),View.OnClickListener,StationInfoDataContract.IView{

    //告警列表数据Adapter
    private lateinit var warnAdapter: HomeWarnDataAdapter
    //环境数据Adapter
    private lateinit var environmentAdapter: StationInfoDataAdapter
    //终端数据Adapter
    private lateinit var terminalAdapter: StationInfoDataAdapter
    //DataBinding
    private lateinit var binding : ActivityStationinfodataBinding
    /**
     * Set by startreflesh during onCreate and disposed in onDestroy; since it is lateinit,
     * onDestroy relies on onCreate having reached startreflesh.
     */
    private lateinit var subscribe : Disposable

    //Presenter
    private var presenter:StationInfoDataPresenter = StationInfoDataPresenter(this)

    //站点ID，由ARouter注入
    @JvmField
    var stationId : Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration comes before presenter.initData below, so result events posted while
        // loading find this subscriber.
        EventBus.getDefault().register(this)
        //ARouter注入参数
        ARouter.getInstance().inject(this)
        //获取binding
        binding =  ActivityStationinfodataBinding.inflate(layoutInflater)
        setContentViews("监测数据",binding.root)
        // The adapters below are given presenter.getWarnData(), environmentData and terminalData. The
        // event handlers only call notifyDataSetChanged, so these lists are expected to be
        // refilled in place.
        presenter.initData(stationId)
        // The adapters are lateinit and the list event handlers call them, so these three
        // initializers have to finish before a StationAlarmListEvent or StationInfoEvent is
        // handled.
        initWarnCryView()
        initEnvironmentView()
        initTerminalView()
        binding.ivVideo.setOnClickListener(this)
        binding.btnReflesh.setOnClickListener(this)
        binding.btnLocation.setOnClickListener(this)

        // Starts the periodic reload; its Disposable is kept in subscribe so onDestroy can stop
        // it.
        startreflesh()

    }


    //告警列表初始化
    fun initWarnCryView(){
        // The adapter keeps the presenter's list object, which is why a notify call alone redraws
        // new rows.
        warnAdapter = HomeWarnDataAdapter(R.layout.item_home_warn_data,presenter.getWarnData())
        // One span: a single-column list.
        val gridLayoutManager = GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false)
        binding.rcyWarnListView.layoutManager = gridLayoutManager
        binding.rcyWarnListView.addItemDecoration(WhiteFullLineDividerDecoration(this, LinearLayout.VERTICAL, 1, Color.WHITE,
                38))
        binding.rcyWarnListView.adapter = warnAdapter
        // The tapped alarm is handed to the detail screen as a Parcelable under "alarmInfoData".
        warnAdapter.setOnItemClickListener(object :OnItemClickListener{
            override fun onItemClick(
                baseQuickAdapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // position indexes presenter.getWarnData() directly.
                ARouter.getInstance().build("/main/WarnningDetail").withParcelable("alarmInfoData",
                    presenter.getWarnData()[position]
                ).navigation()
            }
        })

    }

    //环境数据初始化
    fun initEnvironmentView(){
        environmentAdapter = StationInfoDataAdapter(R.layout.item_station_info_data,presenter.getEnvironmentData())
        val gridLayoutManager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
        binding.rcyEnvironmentListView.layoutManager = gridLayoutManager
        // Spacing is 10dp turned into pixels for this screen's density by dp2px.
        binding.rcyEnvironmentListView.addItemDecoration(SpaceItemDecorationToStationInfoData(dp2px(
            10f,
            this
        )))
        binding.rcyEnvironmentListView.adapter = environmentAdapter

        environmentAdapter.setOnItemClickListener(object :OnItemClickListener{
            override fun onItemClick(
                baseQuickAdapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                var stationInfo : StationInfo = presenter.getEnvironmentData()[position]
                // A state of "2" only shows the disabled-device toast and blocks navigation. Any
                // other value, null included, opens the chart screen.
                if(stationInfo.state == "2"){
                    showTextShort(this@StationInfoDataActivity,"该设备已禁用")
                }else{
                    // The chart screen is keyed by this station plus the tapped item's
                    // monitorClass and name.
                    ARouter.getInstance().build("/main/StationInfoChart")
                    .withInt("stationId",stationId)
                    .withString("monitorClass",stationInfo.monitorClass)
                    .withString("name",stationInfo.name)
                    .navigation()
                }

            }
        })
    }

    //终端数据初始化
    fun initTerminalView(){
        // Same two-column layout and click rule as the environment grid, but backed by the
        // presenter's terminal list.
        terminalAdapter = StationInfoDataAdapter(R.layout.item_station_info_data,presenter.getTerminalData())
        val gridLayoutManager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
        binding.rcyTerminalListView.layoutManager = gridLayoutManager
        binding.rcyTerminalListView.addItemDecoration(SpaceItemDecorationToStationInfoData(dp2px(
            10f,
            this
        )))
        binding.rcyTerminalListView.adapter = terminalAdapter
        terminalAdapter.setOnItemClickListener(object :OnItemClickListener{
            override fun onItemClick(
                baseQuickAdapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                var stationInfo : StationInfo = presenter.getTerminalData()[position]
                if(stationInfo.state == "2"){
                    showTextShort(this@StationInfoDataActivity,"该设备已禁用")
                }else{
                    ARouter.getInstance().build("/main/StationInfoChart")
                        .withInt("stationId",stationId)
                        .withString("monitorClass",stationInfo.monitorClass)
                        .withString("name",stationInfo.name)
                        .navigation()
                }
            }
        })
    }


    //获取站点信息
    @Subscribe
    fun getStationDataEvent(event: StationDataEvent) {
        Log.d(TAG,Gson().toJson(event.stationData))
        // The loading indicator is hidden only when the event carries the isLoading flag.
        if(event.isLoading){
            hideLoading()
        }
        if(event.isSuccess){
            // On success a hint is optional and is shown only if non-empty.
            if(!event.hint.isNullOrEmpty()){
                showTextShort(this,event.hint)
            }
            // A successful event must carry stationData; the !! throws otherwise, and the ?. reads
            // below then see that same non-null object.
            binding.tvStationName.text = event.stationData!!.stationName
            binding.tvStationAddress.text = event.stationData?.address
            // Order decides precedence. onlineState "0" means offline even when an alarm is set.
            // Otherwise isAlarm "1" shows the warning, and onlineState "1" shows normal. Any other
            // value, such as null or "2", also shows offline. For example, onlineState "1" with
            // isAlarm "1" gives the warning icon.
            if(event.stationData?.onlineState == "0"){
                binding.ivStationStatus.setImageResource(R.mipmap.ic_off_line)
                binding.ivStationStatusHint.text = resources.getString(R.string.alarm_status_offline)
                binding.ivStationStatusHint.setTextColor(resources.getColor(R.color.DarkOrange,null))
            }else if(event.stationData?.isAlarm == "1"){
                binding.ivStationStatus.setImageResource(R.mipmap.ic_warning)
                binding.ivStationStatusHint.text = resources.getString(R.string.alarm_status_warn)
                binding.ivStationStatusHint.setTextColor(resources.getColor(R.color.coral,null))
            }else if(event.stationData?.onlineState == "1"){
                binding.ivStationStatus.setImageResource(R.mipmap.ic_station_normal)
                binding.ivStationStatusHint.text = resources.getString(R.string.alarm_status_normal)
                binding.ivStationStatusHint.setTextColor(resources.getColor(R.color.green2,null))
            }else{
                binding.ivStationStatus.setImageResource(R.mipmap.ic_off_line)
                binding.ivStationStatusHint.text = resources.getString(R.string.alarm_status_offline)
                binding.ivStationStatusHint.setTextColor(resources.getColor(R.color.DarkOrange,null))
            }
        }else{
            // A failure with a hint schedules a reload after 5000 * 2 = 10000 ms and shows the
            // hint. A failure without a hint shows errMsg, which must then be non-null, and does
            // not retry.
            if(!event.hint.isNullOrEmpty()){
                // Handler() uses the Looper of the thread running this handler, so the retry posts
                // to that thread.
                Handler().postDelayed(
                    {
                        presenter.initData(stationId)
                    }, 5000 * 2)
                showTextShort(this,event.hint)
            }else{
                showTextShort(this,event.errMsg!!)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
        // Stops the 15-minute timer so it no longer calls the presenter for a destroyed screen.
        subscribe.dispose()
    }

    @Subscribe
    fun getAlarmListEvent(event: StationAlarmListEvent){
        // Success only triggers a redraw, because the rows already live in the list shared with
        // warnAdapter.
        if(event.isSuccess){
            warnAdapter.notifyDataSetChanged()
        }else{
            showTextShort(this, event.errMsg!!)
        }
    }

    @Subscribe
    fun getStationInfoEvent(event: StationInfoEvent){
        Log.d(TAG,"getStationInfo")
        // Unlike the station data handler, this hides the loading indicator whatever the outcome.
        hideLoading()
        if(event.isSuccess){
            // One event refreshes both grids, as both lists are loaded together.
            environmentAdapter.notifyDataSetChanged()
            terminalAdapter.notifyDataSetChanged()
        }else{
            showTextShort(this,event.errMsg!!)
        }
    }

    override fun onClick(v: View?) {
        // Only the three views wired in onCreate use this listener, so v is one of those ids.
        when(v!!.id){
            R.id.iv_video ->{
                // Needs the presenter to already hold station data; the name is read from it at
                // tap time.
                ARouter.getInstance().build("/main/VideoList")
                    .withInt("stationId",stationId)
                    .withString("stationName",presenter.getStationData()!!.stationName).navigation()

            }
            R.id.btn_reflesh -> {
                // Confirm calls generalInterrogation for this station and then closes the dialog;
                // cancel only closes it.
                showdialog(this, "是否要召测最新数据？","确认",0,null,DialogInterface.OnClickListener { dialog, which ->
                    presenter.generalInterrogation(stationId)
                    dialog.dismiss()
                },DialogInterface.OnClickListener{ dialog, which ->
                    dialog.dismiss()
                },"确认","取消")

            }
            R.id.btn_location -> {
                // Privacy display and consent are marked on the AMap initializer before the map
                // screen opens, as the AMap SDK expects these calls before a map is created.
                MapsInitializer.updatePrivacyShow(this, true, true);
                MapsInitializer.updatePrivacyAgree(this, true);
                // The map screen gets the station's stored coordinates as two doubles.
                ARouter.getInstance().build("/main/Map")
                    .withDouble("longitude", presenter.getStationData()!!.longitude)
                    .withDouble("latitude",presenter.getStationData()!!.latitude).navigation()

            }

        }
    }

    //设置处理状态
    @Subscribe
    fun getSetAlarmDealEvent(event: SetAlarmDealEvent){
        if(event.isSuccess){
            // After an alarm is handled, the warning list is reloaded; the resulting
            // StationAlarmListEvent refreshes warnAdapter.
            presenter.getWarnningList(stationId)
        }else{
            showTextShort(this, event.errMsg!!)
        }

    }

    @Subscribe
    fun getCameraInfoOnlyOneEvent(event:CameraInfoOnlyOneEvent){
        if(event.isSuccess){
            // Shows the camera image from event.url in the video tile. Disk caching is off, so
            // each event loads the image again, and a failed load falls back to ig_default.
            Glide.with(this)
                .load(event.url)  // 设置网络地址或资源id
                .apply(RequestOptions()
                    .error(R.mipmap.ig_default)
                    .priority(Priority.LOW)//优先级
                    .diskCacheStrategy( DiskCacheStrategy.NONE)  //不缓存磁盘
                    .transform(FitCenter())
                )
                .into(binding.ivVideo)
        }else{
            showTextShort(this, event.errMsg!!)
        }

    }

    /**
     * Observable.interval first emits after 15 minutes, not at once, and ticks keep coming until
     * subscribe is disposed.
     */
    fun startreflesh(){
        //每15分钟重新加载一次站点数据
         subscribe = Observable.interval(15, TimeUnit.MINUTES)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :Consumer<Long>{
                // The tick count is ignored; each tick only repeats the full station load.
                override fun accept(t: Long?) {
                    presenter.initData(stationId)
                }

            })
    }
}
