/*
 * Shows the presenter's alarm list in a one-column RecyclerView, with a count label and station
 * totals. The presenter is asked to load in onCreate and again in onRestart. This activity never
 * reads load results directly: the two @Subscribe handlers update the views when EventBus events
 * arrive. The three checkboxes re-query with their combined states. Tapping a row opens the detail
 * route with that row's item. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy.
 */
package com.elrelix.iot.poweros_pd.mvp.view

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.base.BaseActivity
import com.elrelix.iot.poweros_pd.databinding.ActivityWarnningstationBinding
import com.elrelix.iot.poweros_pd.event.AlarmInfoListEvent
import com.elrelix.iot.poweros_pd.event.WarnningStationCountEvent
import com.elrelix.iot.poweros_pd.mvp.adapter.WarnningStationDataAdapter
import com.elrelix.iot.poweros_pd.mvp.contract.WarnningStationContract
import com.elrelix.iot.poweros_pd.mvp.presenter.WarnningStationPresenter
import com.elrelix.iot.poweros_pd.utils.showTextShort
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Alarm list screen. The list and station counts update when AlarmInfoListEvent and
 * WarnningStationCountEvent arrive on the EventBus.
 */
class WarnningStationActivity:BaseActivity(),WarnningStationContract.IView,View.OnClickListener,OnItemClickListener {
    private val presenter = WarnningStationPresenter(this)
    private lateinit var  adapter: WarnningStationDataAdapter
    private lateinit var binding: ActivityWarnningstationBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWarnningstationBinding.inflate(layoutInflater)
        setContentViews("告警信息",binding.root)
        // Registering before initData means non-sticky events posted in response to the first load
        // can reach this activity, since EventBus drops them for unregistered subscribers.
        EventBus.getDefault().register(this)
        initData()
        binding.cekBoxUndisposed.setOnClickListener(this)
        binding.cekBoxDisposed.setOnClickListener(this)
        binding.cekBoxDelayed.setOnClickListener(this)


    }

    /**
     * presenter.initData() runs before the adapter is built. The adapter and later reads of the
     * count all use the list object returned by getWarnningListData().
     */
    fun initData(){
        presenter.initData()

        adapter = WarnningStationDataAdapter(R.layout.item_warnning_page_data,presenter.getWarnningListData())
        val mLayoutManager = GridLayoutManager(this, 1, RecyclerView.VERTICAL, false)
        binding.rcyWarnningStationView.layoutManager = mLayoutManager
        binding.rcyWarnningStationView.adapter = adapter
        adapter.setOnItemClickListener(this)

        // Shows the list size as it stands right after the load request, for example 0 before any
        // rows are present. The event handler refreshes this value later.
        binding.tvQueryNum.text = presenter.getWarnningListData().size.toString()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }


    /**
     * Because the adapter holds the presenter's list, this handler only redraws and re-reads the
     * size instead of passing new data in.
     */
    @Subscribe
    fun getAlarmInfoListEvent(event: AlarmInfoListEvent) {
        if (event.isSuccess) {
            adapter.notifyDataSetChanged()
            binding.tvQueryNum.text = presenter.getWarnningListData().size.toString()
        } else {
            showTextShort(this, event.errMsg!!)
        }
    }

    override fun onClick(v: View?) {
        // All three checkboxes trigger the same query, so any click sends the current state of all
        // three. For example, only "undisposed" checked gives (true, false, false).
        when (v!!.getId()) {
            R.id.cek_box_undisposed -> findAlarmData()
            R.id.cek_box_disposed -> findAlarmData()
            R.id.cek_box_delayed -> findAlarmData()
            else -> {
            }
        }
    }

    fun findAlarmData() {
        presenter.findAlarmDataByType(binding.cekBoxUndisposed.isChecked,binding.cekBoxDisposed.isChecked,binding.cekBoxDelayed.isChecked)
    }


    @Subscribe
    fun getCountStationEvent(event: WarnningStationCountEvent) {
        if (event.isSuccess) {
            Log.d(TAG,"total=${event.countStation!!.total},online=${event.countStation!!.online}")
            // Each count goes through toInt() before display, so the labels show whole numbers.
            binding.tvStaticonNum.text = (event.countStation!!.total).toInt().toString()
            binding.tvOnlineNum.text = (event.countStation!!.online).toInt().toString()
            binding.tvWarningNum.text = (event.countStation!!.alarm).toInt().toString()
        } else {
            showTextShort(this, event.errMsg!!)
        }

    }
    /**
     * The position indexes the same list the adapter displays, so the parcelable sent is the
     * tapped row's item.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        //跳转到告警详情
        ARouter.getInstance().build("/main/WarnningDetail")
            .withParcelable("alarmInfoData",presenter.getWarnningListData().get(position))
            .navigation()
    }

    /**
     * Reloads when the activity comes back to the foreground after being stopped. New results
     * reach the screen through getAlarmInfoListEvent rather than here.
     */
    override fun onRestart() {
        super.onRestart()
        Log.d(TAG, "onRestart")
        presenter.initData()
    }

}
