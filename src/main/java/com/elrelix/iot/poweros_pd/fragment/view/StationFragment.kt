/*
 * Shows a list of stations with three counters (all, online, alarm) that act as filters, plus a
 * text search. Clicks and searches go to the presenter, and its results come back as EventBus
 * events. Count events fill the counters; list events redraw the adapter, which was built on the
 * presenter's station list. The active filter is kept in onlineState and isAarm and replayed
 * through presenter.initData whenever the fragment is shown again. The binding must be inflated
 * before initData runs, since initData and every handler use it.
 */
package com.elrelix.iot.poweros_pd.fragment.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.base.BaseFragment
import com.elrelix.iot.poweros_pd.databinding.FragmentStationBinding
import com.elrelix.iot.poweros_pd.event.ReplaceFragmentEvent
import com.elrelix.iot.poweros_pd.event.StationCountEvent
import com.elrelix.iot.poweros_pd.event.StationListEvent
import com.elrelix.iot.poweros_pd.fragment.adapter.StationDataAdapter
import com.elrelix.iot.poweros_pd.fragment.contract.StationFragmentContract
import com.elrelix.iot.poweros_pd.fragment.presenter.StationFragmentPresenter
import com.elrelix.iot.poweros_pd.utils.closeKeybord
import com.elrelix.iot.poweros_pd.utils.confirmExitApp
import com.elrelix.iot.poweros_pd.utils.showTextShort
import com.elrelix.iot.poweros_pd.widget.WhiteFullLineDividerDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class StationFragment : BaseFragment(), StationFragmentContract.IView, View.OnClickListener, OnItemClickListener {
    private lateinit var binding: FragmentStationBinding
    private lateinit var adapter: StationDataAdapter
    /**
     * The presenter is given this view as it is constructed, before any view exists, so it must
     * not touch the binding until onCreateView has run.
     */
    private val presenter = StationFragmentPresenter(this)
    var bundle: Bundle? = null

    val TAG: String = "StationFragment"

    /**
     * "1" means the online-only filter is on and null means it is off; isAarm uses "1" the same
     * way for the alarm filter, so the default start is the online list.
     */
    var onlineState: String? = "1"
    var isAarm: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life, from onCreate to onDestroy, so the subscriber
        // methods below receive results even while the tab is hidden.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView")
        // Inflated before initData, which reads the binding.
        binding = FragmentStationBinding.inflate(layoutInflater)
        initData()
        // 绑定事件
        binding.tvStaticonNum.setOnClickListener(this)
        binding.tvStaticonNumStr.setOnClickListener(this)
        binding.tvOnlineNum.setOnClickListener(this)
        binding.tvOnlineNumStr.setOnClickListener(this)
        binding.tvWarningNum.setOnClickListener(this)
        binding.tvWarningNumStr.setOnClickListener(this)
        binding.btnQuery.setOnClickListener(this)

        return setContentView(binding.root)
    }

    fun initData() {
        //初始化Bundle参数
        bundle = arguments
        // With arguments whose isOnline is false or missing, the online filter is dropped and the
        // "all" counter is highlighted. With no arguments at all, as from newInstance, onlineState
        // stays "1".
        bundle?.also {
            if (!it.getBoolean("isOnline", false)) {
                onlineState = null
                setStationNumBackground()
            }
        }
        // Loads data for the chosen filter, for example (null, null) for all stations.
        presenter.initData(onlineState, isAarm)
        val data  = presenter.getStationData()
        // The adapter holds the presenter's list; list events only call notifyDataSetChanged on it
        // and never pass new data.
        adapter =  StationDataAdapter(R.layout.item_station_data, data)
        val layoutManager = GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false)
        binding.rcyStationList.layoutManager = layoutManager
        binding.rcyStationList.addItemDecoration(
                WhiteFullLineDividerDecoration(context, LinearLayout.VERTICAL, 1, context!!.getColor(R.color.grey2), 38)
        )
        adapter.setOnItemClickListener(this)
        binding.rcyStationList.adapter = adapter

        binding.exitApp.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Each counter branch queries first and then records its filter in onlineState and isAarm,
        // so onShowView later repeats the same query. The query button and exit button leave the
        // filter fields unchanged.
        when(v.id){
            R.id.tv_staticon_num, R.id.tv_staticon_num_str->{
                stationNumClickFun()
                isAarm = null
                onlineState = null
            }
            R.id.tv_online_num, R.id.tv_online_num_str->{
                onlineNumClickFun()
                onlineState = "1"
                isAarm = null
            }
            R.id.tv_warning_num, R.id.tv_warning_num_str->{
                warningNumClickFun()
                onlineState = null
                isAarm = "1"
            }
            R.id.btn_query -> {
                findStation()
            }
            R.id.exit_app -> {
                confirmExitApp(context!!)
            }
        }
    }

    fun stationNumClickFun(){
        // At the call sites the three arguments are the online flag, the search text and the alarm
        // flag; all null asks for every station.
        presenter.findStation(null, null, null)
        setStationNumBackground()
    }

    fun setStationNumBackground(){
        binding.layerStationNum.setBackgroundResource(R.color.LightSteelBlue4)
        binding.layerOnlineNum.setBackgroundResource(0)
        binding.layerWarningNum.setBackgroundResource(0)
    }
    fun onlineNumClickFun(){
        presenter.findStation("1", null, null)
        binding.layerStationNum.setBackgroundResource(0)
        binding.layerOnlineNum.setBackgroundResource(R.color.LightSteelBlue4)
        binding.layerWarningNum.setBackgroundResource(0)
    }

    fun warningNumClickFun(){
        presenter.findStation(null, null, "1")
        binding.layerStationNum.setBackgroundResource(0)
        binding.layerOnlineNum.setBackgroundResource(0)
        binding.layerWarningNum.setBackgroundResource(R.color.LightSteelBlue4)
    }

    fun clearBackground(){
        binding.layerStationNum.setBackgroundResource(0)
        binding.layerOnlineNum.setBackgroundResource(0)
        binding.layerWarningNum.setBackgroundResource(0)
    }

    /**
     * The search removes every highlight but leaves onlineState and isAarm as they were. Showing
     * the tab again therefore reloads the last counter filter, not the typed text.
     */
    fun findStation() {
        var stationInput = binding.etStationInput.text.toString().trim()
        activity?.also {
            closeKeybord(it)
        }
        clearBackground()
        presenter.findStation(null, stationInput, null)
    }

    /**
     * Reads the item from this.adapter by position and opens the station detail route, passing its
     * stationId.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        ARouter.getInstance()
            .build("/main/StationInfoData")
            .withInt("stationId", this.adapter.getItem(position)!!.stationId)
            .navigation()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe
    fun getCountStationEvent(event: StationCountEvent) {
        // On success all three counters are set from countStation and shown as integers through
        // toInt; on failure errMsg is shown as a short message.
        if (event.isSuccess) {
            Log.d(TAG, "total=${event.countStation!!.total},online=${event.countStation!!.online}")
            binding.tvStaticonNum.text = event.countStation!!.total.toInt().toString()
            binding.tvOnlineNum.text = event.countStation!!.online.toInt().toString()
            binding.tvWarningNum.text = event.countStation!!.alarm.toInt().toString()

        } else {
            showTextShort(context, event.errMsg!!)
        }
    }

    @Subscribe
    fun getStationListEvent(event: StationListEvent) {
        // The loading view is hidden on both success and failure.
        hideLoadingView()
        if (event.isSuccess) {
            Log.d(TAG,  "event.isSuccess")
            adapter.notifyDataSetChanged()
            // The footer shows how many stations the presenter's list now holds.
            binding.tvCountStationNum.setText("共" + presenter.getStationData().size + "个站房已展示完")

        } else {
            showTextShort(context, event.errMsg!!)
        }
    }

    //主界面切换Fragment
    // Before MainActivity shows this tab, so that onShowView repeats the new filter, not the old.
    @Subscribe(priority = 1)
    public fun onReplaceFragmentEvent(event: ReplaceFragmentEvent){
        calOnClick(event.bundle)
    }

    /**
     * Replays a counter click: isOnline true selects the online filter, while false or missing
     * selects all stations.
     */
    fun calOnClick(bundle: Bundle) {
        if (bundle.getBoolean("isOnline", false)) {
            onClick(binding.tvOnlineNum)
        } else {
            onClick(binding.tvStaticonNum)
        }

    }

    /**
     * Called when a fragment transaction shows or hides this tab, not when it is first added.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d(TAG, "onHiddenChanged")
        Log.d(TAG, "hidden=$hidden")
        if (hidden) {
            onHideView()
        } else {
            onShowView()
        }
    }

    fun onShowView(){
        // Reloads with the stored filter, so returning to the tab repeats the last counter query.
        presenter.initData(onlineState, isAarm)
    }

    fun onHideView(){

    }

    companion object {
        /**
         * No arguments are set, so initData keeps the default online filter.
         */
        @JvmStatic
        fun newInstance() = StationFragment()
    }
}
