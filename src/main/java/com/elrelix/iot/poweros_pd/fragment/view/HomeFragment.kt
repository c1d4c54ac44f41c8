/*
 * Shows the home dashboard: station and alarm counts, an online percentage animated on a progress
 * view, and lists of alarm stations and recently visited stations. Data is loaded through the
 * presenter when the view is created, when refresh is tapped and whenever the fragment is shown
 * again. Results come back as EventBus events, so the fragment registers in onCreate and
 * unregisters in onDestroy. A count event sets the numbers and starts a 50 ms ticker that raises
 * progress step by step to the online percentage. A list event only notifies the adapter built on
 * the presenter's list. Clicks open other pages through ARouter paths or post a
 * ReplaceFragmentEvent.
 */
package com.elrelix.iot.poweros_pd.fragment.view

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.base.BaseFragment
import com.elrelix.iot.poweros_pd.databinding.FragmentHomeBinding
import com.elrelix.iot.poweros_pd.event.AlarmListEvent
import com.elrelix.iot.poweros_pd.event.CountStationEvent
import com.elrelix.iot.poweros_pd.event.FindStationVisitHistoryEvent
import com.elrelix.iot.poweros_pd.event.ReplaceFragmentEvent
import com.elrelix.iot.poweros_pd.fragment.adapter.HomeBrowerDataAdapter
import com.elrelix.iot.poweros_pd.fragment.adapter.HomeWarnDataAdapter
import com.elrelix.iot.poweros_pd.fragment.contract.HomeFragmentContract
import com.elrelix.iot.poweros_pd.fragment.presenter.HomeFragmentPresenter
import com.elrelix.iot.poweros_pd.utils.confirmExitApp
import com.elrelix.iot.poweros_pd.utils.showTextShort
import com.elrelix.iot.poweros_pd.widget.WhiteFullLineDividerDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HomeFragment : BaseFragment(),HomeFragmentContract.IView,View.OnClickListener, OnItemClickListener {
    private val TAG="HomeFragment"
    /**
     * Holds the value last drawn by the ticker, which adds 1 on each tick. Only the refresh button
     * sets it back to 0, so a later animation otherwise resumes from this value.
     */
    var progress:Float = 0f
    /**
     * Created together with the fragment, so it already exists when onCreateView asks it for lists
     * and data.
     */
    private val presenter= HomeFragmentPresenter(this)
    private lateinit var warnAdapter: HomeWarnDataAdapter
    /**
     * Holds the running interval ticker. Because it is lateinit, startOnline checks isInitialized
     * before it disposes an earlier ticker.
     */
    private lateinit var subscribe: Disposable
    private lateinit var browerAdapter: HomeBrowerDataAdapter
    private lateinit var binding:FragmentHomeBinding
    companion object {
        @JvmStatic
        fun newInstance() = HomeFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("HomeFragment","onCreate")
        // Registering here lets the @Subscribe methods below receive the presenter's results; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d("HomeFragment","onCreateView")
        binding = FragmentHomeBinding.inflate(layoutInflater)
        // The adapters and click listeners are set up before presenter.initData below, because the
        // result events only call notifyDataSetChanged on adapters that already exist.
        initWarnCryView()
        initView()
        var view= setContentView(binding.root)
        presenter.initData()
        return view
    }

    /**
     * 初始化
     */
    fun initWarnCryView(){
        // The adapter keeps the list obtained here. Later refreshes never set new data and only
        // call notifyDataSetChanged, so they show whatever this list holds at that moment.
        warnAdapter= HomeWarnDataAdapter(R.layout.item_home_warn_data, presenter.getWarnData())
        val warnManager= GridLayoutManager(context, 1, GridLayoutManager.VERTICAL,false)
        binding.rcyWarnListView.layoutManager=warnManager
        binding.rcyWarnListView.addItemDecoration(WhiteFullLineDividerDecoration(context, DividerItemDecoration.VERTICAL,1
            , Color.WHITE,38))
        binding.rcyWarnListView.adapter = warnAdapter
        // Both adapters use this fragment as their click listener, and onItemClick tells them
        // apart by adapter type.
        warnAdapter.setOnItemClickListener(this)

        browerAdapter= HomeBrowerDataAdapter(R.layout.item_home_brower_records_data, presenter.getBrowerData())
        val browerManager= GridLayoutManager(context, 1, GridLayoutManager.VERTICAL,false)
        binding.rcyBrowseRecordsListView.layoutManager = browerManager
        binding.rcyBrowseRecordsListView.addItemDecoration(WhiteFullLineDividerDecoration(context, DividerItemDecoration.VERTICAL, 1, Color.WHITE, 38))
        binding.rcyBrowseRecordsListView.adapter = browerAdapter
        browerAdapter.setOnItemClickListener(this)
    }
    fun initView(){
        binding.tvWarningNum.setOnClickListener(this)
        binding.tvWarningNumStr.setOnClickListener(this)
        binding.exitApp.setOnClickListener(this)
        binding.tvStaticonNum.setOnClickListener(this)
        binding.tvStaticonNumStr.setOnClickListener(this)
        binding.progressView.setOnClickListener(this)
        binding.btnReflesh.setOnClickListener(this)
    }
    override fun onClick(v: View?) {
        when(v?.id){
            //告警电站数量
            R.id.tv_warning_num,R.id.tv_warning_num_str->{
                gotoWarnPage()
            }
            //退出程序
            R.id.exit_app->{
                confirmExitApp(context!!)
            }
            //在线数量
            R.id.progress_view->{
                // Posts a ReplaceFragmentEvent with isOnline true; the station-count branch below
                // posts the same event with false. The event's receiver decides what is shown.
                var bundle= Bundle()
                bundle.putBoolean("isOnline",true)
                var event= ReplaceFragmentEvent(StationFragment.javaClass.name,bundle)
                EventBus.getDefault().post(event)
            }
            //电站数量
            R.id.tv_staticon_num,R.id.tv_staticon_num_str->{
                var bundle= Bundle()
                bundle.putBoolean("isOnline",false)
                var event= ReplaceFragmentEvent(StationFragment.javaClass.name,bundle)
                EventBus.getDefault().post(event)
            }
            //刷新按钮
            R.id.btn_reflesh->{
                //1.点击刷新在线电站状态数
                progress=0f
                //2.刷新告警电站列表
                presenter.initData()
            }
        }
    }

    fun gotoWarnPage(){
        // Opens the warning-station page by its ARouter path and passes no arguments.
        ARouter.getInstance().build("/main/WarnningStation").navigation()
    }


    override fun onDestroy() {
        super.onDestroy()
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        Log.d(TAG,"position="+position)
        // The adapter type picks which field to read. The tapped row's stationId goes to the
        // station detail page.
        if(adapter is HomeWarnDataAdapter){
            ARouter.getInstance().build("/main/StationInfoData")
                .withInt("stationId",warnAdapter.getItem(position).stationId)
                .navigation()
            return
        }
        if(adapter is HomeBrowerDataAdapter){
            ARouter.getInstance().build("/main/StationInfoData")
                .withInt("stationId",browerAdapter.getItem(position).stationId)
                .navigation()
            return
        }
    }

    @Subscribe
    fun getCountStationEvent(event: CountStationEvent){
        if(event.isSuccess){
            Log.d(TAG,"total="+event.countStation!!.total+",online="+event.countStation!!.online)
            // toInt drops any fractional part before the count is shown.
            binding.tvStaticonNum.setText(event.countStation!!.total.toInt().toString())
            binding.tvWarningNum.setText(event.countStation!!.alarm.toInt().toString())
            var max=0.0
            // For example, online 37 of total 45 gives 82.222…, rounded below to 82.22. A total of
            // 0 counts as 0 %, as the division would give NaN or Infinity.
            if (event.countStation!!.total > 0)
                max = (event.countStation!!.online / event.countStation!!.total *100).toDouble()
            // BigDecimal(double) takes the exact binary value of max, which is then rounded
            // HALF_UP to two places.
            max = BigDecimal(max).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
            Log.d(TAG,"max="+max)
            // startOnline ignores 0 and below, so with no station online, or a total of 0, the bar
            // is not animated and keeps its current value.
            startOnline(max.toFloat())
        }else {
            showTextShort(context,event.errMsg!!)
        }
    }

    fun startOnline(max:Float){
        if(max<=0){
            return
        }
        // A ticker still running from the last count stops here, so only one ever runs.
        if (::subscribe.isInitialized) stop()
        // interval emits on RxJava's computation scheduler, and observeOn moves each tick to the
        // main thread because the tick updates views. Starting from 0 with max 82.22, 82 ticks are
        // needed, which takes about 4.1 s.
        subscribe= Observable.interval(50, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Long> {
                override fun accept(t: Long?) {
                    ++progress
                    binding.progressView.setProgress(progress)
                    binding.progressView.invalidate()
                    // Whole-number steps would overshoot a fractional max, so the loop stops once
                    // progress reaches max - 1 and then draws max exactly. With max 82.22, tick 82
                    // passes 81.22 and the bar is set to 82.22, while progress itself stays 82.
                    if(progress>=max-1){
                        binding.progressView.setProgress(max)
                        stop()
                    }
                }
            })
    }
    fun stop(){
        subscribe.dispose()
    }

    @Subscribe
    fun getAlarmListEvent(event: AlarmListEvent){
        // The loading view from presenter.initData is hidden here even when loading fails. This is
        // the only event handler that hides it.
        hideLoadingView()
        if(event.isSuccess){
            warnAdapter.notifyDataSetChanged()
        }else{
            showTextShort(context,event.errMsg!!)
        }
    }

    @Subscribe
    fun getFindStationVisitHistoryEvent(event: FindStationVisitHistoryEvent){
        if(event.isSuccess){
            // Visit-history results do not touch the loading view; only the alarm event hides it.
            browerAdapter.notifyDataSetChanged()
        }else {
            showTextShort(context,event.errMsg!!)
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG,"onResume")
    }


    /**
     * Called when a fragment transaction hides or shows this fragment, not when the fragment is
     * first added.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d(TAG,"onHiddenChanged")
        Log.d(TAG,"hidden="+hidden)
        if(hidden){
            onHideView()
        }else{
            onShowView()
        }
    }

    fun onShowView(){
        // Reloads through the presenter, which shows the loading view again. Unlike refresh,
        // progress is not reset here.
        presenter.initData()

    }

    /**
     * Nothing is paused here, so the ticker and the event subscriptions keep running while the
     * fragment is hidden.
     */
    fun onHideView(){

    }
}
