/*
 * Shows one alarm's details. The injected AlarmInfoData fills the header fields, and the presenter
 * is asked for the alarm's chart and record data. Results come back as EventBus events, whose
 * handlers draw an area chart and refresh a single-column list. The pause button toggles the alarm
 * between hung and not hung, and the reset button marks it dealt with. Each request's outcome
 * arrives as its own event, and only a successful event changes the status text, the isHang flag
 * and the stored isHang string. onCreate must register with EventBus and inject the extra before
 * any request is sent.
 */
package com.elrelix.iot.poweros_pd.mvp.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.base.BaseActivity
import com.elrelix.iot.poweros_pd.data.AlarmInfoData
import com.elrelix.iot.poweros_pd.databinding.ActivityWarnningdetailBinding
import com.elrelix.iot.poweros_pd.event.AlarmDetailChartDataEvent
import com.elrelix.iot.poweros_pd.event.SetAlarmDealEvent
import com.elrelix.iot.poweros_pd.event.SetAlarmHangEvent
import com.elrelix.iot.poweros_pd.event.SetCancelHangEvent
import com.elrelix.iot.poweros_pd.mvp.adapter.WarnningDetailAdapter
import com.elrelix.iot.poweros_pd.mvp.contract.WarnningDetailContract
import com.elrelix.iot.poweros_pd.mvp.presenter.WarnningDetailPresenter
import com.elrelix.iot.poweros_pd.utils.showTextShort
import com.elrelix.iot.poweros_pd.widget.WarnningDatailHintWindow
import com.elrelix.iot.poweros_pd.widget.WhiteFullLineDividerDecoration
import com.elrelix.iot.poweros_pd.widget.chart.ChartAnimationType
import com.elrelix.iot.poweros_pd.widget.chart.ChartModel
import com.elrelix.iot.poweros_pd.widget.chart.ChartSymbolStyleType
import com.elrelix.iot.poweros_pd.widget.chart.ChartSymbolType
import com.elrelix.iot.poweros_pd.widget.chart.ChartType
import com.elrelix.iot.poweros_pd.widget.chart.ChartView
import com.elrelix.iot.poweros_pd.widget.chart.MoveOverEventMessageModel
import com.elrelix.iot.poweros_pd.widget.chart.SeriesElement
import androidx.recyclerview.widget.GridLayoutManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class WarnningDetailActivity : BaseActivity() , WarnningDetailContract.IView,
    ChartView.AAChartViewCallBack, View.OnClickListener {
    /**
     * Built with this activity as its view; it supplies the chart series, the labels and the list
     * rows read below.
     */
    private val presenter: WarnningDetailPresenter =
        WarnningDetailPresenter(this)
    private lateinit var binding:ActivityWarnningdetailBinding
    private lateinit var adapter: WarnningDetailAdapter
    lateinit var warnningDatailHintWindow : WarnningDatailHintWindow
    @JvmField
    var alarmInfoData:AlarmInfoData? = null
    /**
     * Boolean copy of alarmInfoData.isHang; onClick reads it to decide whether the pause button
     * hangs the alarm or cancels the hang.
     */
    var isHang: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any request is sent, so the reply events below have a subscriber;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this)
        // Fills alarmInfoData from the launching Intent, so it must run before the !! reads below.
        ARouter.getInstance().inject(this)
        binding = ActivityWarnningdetailBinding.inflate(layoutInflater)
        setContentViews("告警详细", binding.root)
        presenter.getAlarmDetail(alarmInfoData!!.alarmID, alarmInfoData!!.terminalId)
        // Creates the adapter that getAlarmDetailChartDataEvent later notifies, so the adapter
        // must exist before that event can arrive.
        initDetailListView()
        setData()
        binding.btnPause.setOnClickListener(this)
        binding.btnReset.setOnClickListener(this)
        binding.consStatus.setOnClickListener(this)
        warnningDatailHintWindow = WarnningDatailHintWindow(this)
    }



    @SuppressLint("SetTextI18n")
    fun setData(){
        // The flags are strings, and only exactly "1" counts as set. A hung alarm shows the hung
        // status whatever isDeal holds: isHang "1" with isDeal "1" still gives the hung text.
        isHang = alarmInfoData!!.isHang == "1"
        if(isHang){
            binding.btnPause.setText("取消挂起")
            binding.tvStatus.setText("已挂起")
        }else{
            if(alarmInfoData!!.isDeal == "1"){
                binding.tvStatus.setText("已处理")
            }else{
                binding.tvStatus.setText("未处理")
            }
        }
        binding.tvStationName.setText(alarmInfoData!!.stationName)
        binding.tvTerminal.setText(alarmInfoData!!.deviceName)
        binding.tvType.setText(alarmInfoData!!.alarmName)
        binding.tvCount.setText(alarmInfoData!!.alarmNum.toString())
        binding.tvBeginTime.setText(alarmInfoData!!.alarmTime)
        binding.tvEndTime.setText(alarmInfoData!!.updateTime)
    }
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
    /**
     * No thread mode is given, so EventBus runs this handler on the thread that posted the event.
     */
    @Subscribe
    fun getAlarmDetailChartDataEvent(event: AlarmDetailChartDataEvent){
        hideLoading()
        if(event.isSuccess){
            // The chart is rebuilt from presenter data on each successful event; the adapter was
            // built over presenter.getAlarmDatailData(), so here it is only told to redraw.
            configChartView()
            adapter.notifyDataSetChanged()
        }else{
            // On failure errMsg must be non-null, or the !! throws.
            showTextShort(this,event.errMsg!!)
        }
    }

    @SuppressLint("WrongConstant")
    fun configChartView() {
        val chartModel = ChartModel()
        // A transparent colour, plus alpha 0 on any background drawable, lets the layout behind
        // the chart show through.
        binding.areaChartView.setBackgroundColor(Color.TRANSPARENT)
        val background = binding.areaChartView.background
        background?.alpha = 0
        binding.areaChartView.setCallBack(this)
        binding.areaChartView.aa_drawChartWithChartModel(configureChartModel(chartModel))
    }

    fun configureChartModel(chartModel: ChartModel) :ChartModel {
        // Only the first series is plotted; the presenter must hold at least one, or indexing [0]
        // throws.
        val element = SeriesElement().name(presenter.getDataSeries()[0].lineName)
            .data(presenter.getDataSeries()[0].dataSeries.toTypedArray<Any>())
        chartModel
            .chartType(ChartType.Areaspline)
            .backgroundColor(R.color.blue_station_num_bg)
            .dataLabelsEnabled(false)
            .legendEnabled(false)
            .touchEventEnabled(true)
           .xAxisGridLineWidth(1f)
           .yAxisGridLineWidth(1f)
            .yAxisTitle("")
           .yAxisLineWidth(1f)
            .axesTextColor("#ffffff")
            .marginright(20f)
            .tooltipCrosshairs(true)
            .gradientColorEnable(true)
            .animationType(ChartAnimationType.EaseOutQuart)
            .markerRadius(3f)
           .markerSymbol(ChartSymbolType.Circle)
            .markerSymbolStyle(ChartSymbolStyleType.InnerBlank)
            .categories(presenter.getLabels())
            .colorsTheme(arrayOf("#06caf4")).animationType(ChartAnimationType.EaseInCubic)
            .animationDuration(1200)
            .series(arrayOf(element))
        // Returns the same instance it was given, now configured, for aa_drawChartWithChartModel.
        return chartModel
    }

    fun initDetailListView() {
        adapter = WarnningDetailAdapter(R.layout.item_warnning_detail_data, presenter.getAlarmDatailData())
        // Span count 1 makes a single-column vertical list.
        val layoutManager = GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false)
        binding.rcyWarnningDetailView.setLayoutManager(layoutManager)
        binding.rcyWarnningDetailView.addItemDecoration(WhiteFullLineDividerDecoration(this, LinearLayout.VERTICAL, 1, Color.WHITE, 20))
        binding.rcyWarnningDetailView.setAdapter(adapter)
    }
    @Subscribe
    fun getSetAlarmHangEvent(event: SetAlarmHangEvent){
        hideLoading()
        if(event.isSuccess){
            binding.btnPause.setText("取消挂起")
            binding.tvStatus.setText("已挂起")
            isHang = true
            // Keeping the string in step with isHang makes the state match what setData would
            // derive from it.
            alarmInfoData!!.isHang = "1"
        }else{
            showTextShort(this,event.errMsg!!)
        }
    }
    @Subscribe
    fun getSetCancelHangEvent(event: SetCancelHangEvent){
        hideLoading()
        if(event.isSuccess){
            binding.btnPause.setText("挂起")
            // Cancelling a hang restores the dealt or undealt status from isDeal, as setData does.
            binding.tvStatus.setText(if (alarmInfoData!!.isDeal == "1") "已处理" else "未处理")
            isHang = false
            alarmInfoData!!.isHang = "0"
        }else{
            showTextShort(this,event.errMsg!!)
        }
    }
    @SuppressLint("SetTextI18n")
    @Subscribe
    fun getSetAlarmDealEvent(event: SetAlarmDealEvent){
        hideLoading()
        if(event.isSuccess){
            binding.tvStatus.setText("已处理")
            showTextShort(this,"复位成功")
            // After a successful reset the screen shows a toast and then closes.
            finish()
        }else{
            showTextShort(this,event.errMsg!!)
        }
    }
    override fun chartViewDidFinishLoad(aaChartView: ChartView) {
    }

    override fun chartViewMoveOverEventMessage(
        aaChartView: ChartView,
        messageModel: MoveOverEventMessageModel
    ) {
    }

    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.btn_reset ->{
                // Sends recID, not alarmID; the outcome arrives as SetAlarmDealEvent.
                presenter.setAarmDeal(alarmInfoData!!.recID)
            }
            R.id.btn_pause ->{
                Log.d(TAG,"isHang=$isHang")
                // isHang flips only in the success handlers, so a second click before the reply
                // sends the same request again.
                if(isHang){
                    presenter.setCancleHang(alarmInfoData!!.recID)
                }else{
                    presenter.setAarmHang(alarmInfoData!!.recID)
                }
            }
            R.id.cons_status->{
                // Shows the hint popup anchored to the content layout, centred horizontally at the
                // bottom and offset 90 px from the bottom edge.
                warnningDatailHintWindow.showAtLocation(findViewById<View>(R.id.consLay_content), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 90)
            }
        }
    }
}
