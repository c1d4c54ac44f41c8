/*
 * Shows the monitoring data of one station. The user picks a monitor and one of its terminals from
 * two dropdown popups, and the screen then shows either a chart of that terminal's readings or a
 * status panel with an open/close control and a control log. The presenter loads the data, and
 * results come back as EventBus events. getStationMonitorDataEvent selects the monitor whose
 * monitorName equals name and that monitor's first terminal, then routes the request the same way
 * the popups do. The fields index, terminalIndex and name hold the current selection and are
 * shared by the popups, the event handlers and the reload that follows a control command.
 */
package com.elrelix.iot.poweros_pd.mvp.view

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.base.BaseActivity
import com.elrelix.iot.poweros_pd.constant.TerminalActionVal_0
import com.elrelix.iot.poweros_pd.constant.TerminalActionVal_1
import com.elrelix.iot.poweros_pd.data.TerminalData
import com.elrelix.iot.poweros_pd.data.TerminalState
import com.elrelix.iot.poweros_pd.databinding.ActivityStationinfochartBinding
import com.elrelix.iot.poweros_pd.event.StationMonitorDataEvent
import com.elrelix.iot.poweros_pd.event.TerminalControlEvent
import com.elrelix.iot.poweros_pd.event.TerminalControlLogEvent
import com.elrelix.iot.poweros_pd.event.TerminalStateEvent
import com.elrelix.iot.poweros_pd.mvp.adapter.StationChartDetailAdapter
import com.elrelix.iot.poweros_pd.mvp.adapter.StationMonitorTeminalTypeAdapter
import com.elrelix.iot.poweros_pd.mvp.adapter.TerminalControlLogAdapter
import com.elrelix.iot.poweros_pd.mvp.contract.StationInfoChartContract
import com.elrelix.iot.poweros_pd.mvp.presenter.StationInfoChartPresenter
import com.elrelix.iot.poweros_pd.utils.showTextShort
import com.elrelix.iot.poweros_pd.widget.MonitorAndTeminalSelectPopWindow
import com.elrelix.iot.poweros_pd.widget.WhiteFullLineDividerDecoration
import com.elrelix.iot.poweros_pd.widget.chart.ChartAnimationType
import com.elrelix.iot.poweros_pd.widget.chart.ChartModel
import com.elrelix.iot.poweros_pd.widget.chart.ChartSymbolStyleType
import com.elrelix.iot.poweros_pd.widget.chart.ChartSymbolType
import com.elrelix.iot.poweros_pd.widget.chart.ChartType
import com.elrelix.iot.poweros_pd.widget.chart.ChartView
import com.elrelix.iot.poweros_pd.widget.chart.MoveOverEventMessageModel
import com.elrelix.iot.poweros_pd.widget.chart.SeriesElement
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class StationInfoChartActivity : BaseActivity(), StationInfoChartContract.IView
        , View.OnClickListener, ChartView.AAChartViewCallBack {

    lateinit var binding: ActivityStationinfochartBinding
    // The adapters are built on the lists this presenter returns and are only notified afterwards,
    // so new data appears only if the presenter updates those same list objects.
    val presenter = StationInfoChartPresenter(this)

    // Filled in by StationInfoChartActivity$$ARouter$$Autowired
    @JvmField
    var stationId: Int = 0

    // Passed to presenter.initData on every load, together with stationId and name.
    @JvmField
    var monitorClass: String = ""
    // Matched against monitorName after each load, and overwritten when the user picks a monitor,
    // so a reload requests the monitor currently shown.
    @JvmField
    var name: String = ""

    // Position in presenter.getMonitorDataList(). It stays -1 until a load finds a monitor named
    // name, and while it is negative both popups refuse to open and show a toast instead.
    var index: Int = -1
    // Position in the selected monitor's terminals. Every automatic selection resets it to 0.
    var terminalIndex: Int = -1

    // Kept so that onClick can dismiss one popup before it opens the other. A new popup is built
    // on each open.
    var monitorPOP: MonitorAndTeminalSelectPopWindow? = null
    var terminalPOP: MonitorAndTeminalSelectPopWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStationinfochartBinding.inflate(layoutInflater)
        setContentViews("监测数据", binding.root)
        // Injection has to come before initData and the label text, because both read stationId,
        // monitorClass and name. Registering before initData lets this activity receive the result
        // events.
        ARouter.getInstance().inject(this)
        EventBus.getDefault().register(this)
        Log.d(TAG, "monitorClass=${monitorClass}")
        presenter.initData(stationId, monitorClass, name)
        binding.consLayLeft.setOnClickListener(this)
        binding.consLayRight.setOnClickListener(this)
        binding.tvMonitorName.text = name
        initDetailView()
        initControlLogView()
        Log.d(TAG, "0=1")
        Log.d(TAG, "1=0")
    }

    fun showMonitorPoP() {
        if (index < 0) {
            showTextShort(this, "未匹配到该类型")
            return
        }
        // The adapter gets a copy of the monitor list. If the chosen monitor has no terminals, the
        // terminal label and the panels keep their previous contents and only the monitor name
        // changes.
        monitorPOP = MonitorAndTeminalSelectPopWindow(
                this,
                StationMonitorTeminalTypeAdapter(R.layout.item_terminal_type_data,
                        presenter.getMonitorDataList().toMutableList())
                        .apply {
                            setOnItemClickListener(object : OnItemClickListener {
                                override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                                    index = position
                                    val monitorData = presenter.getMonitorDataList()[index]
                                    binding.tvMonitorName.text = monitorData.monitorName
                                    name = monitorData.monitorName
                                    if (monitorData.terminals != null && !monitorData.terminals.isEmpty()) {
                                        terminalIndex = 0
                                        val terminalData = monitorData.terminals[terminalIndex]
                                        binding.tvTerminalName.text = terminalData.terminalName.trim()
                                        binding.consLayRight.visibility = View.VISIBLE

                                        // Routing rule: a terminal with class "2" and alarm "2"
                                        // loads its control log, and any other terminal loads the
                                        // state list that feeds the chart.
                                        if (terminalData.monitorClass == "2"
                                                && terminalData.monitorAlarm == "2")
                                            presenter.requestControlLog(terminalData.terminalId)
                                        else
                                            presenter.getTerminalStateList(terminalData.terminalId)
                                        // Class "2" swaps the chart for the info panel in
                                        // setStationInfo; any other class brings the chart back.
                                        if (terminalData.monitorClass == "2")
                                            setStationInfo(terminalData);
                                        else
                                            showChartView()
                                    }
                                    // The popup is dismissed only after the selection and the
                                    // requests are done.
                                    monitorPOP!!.dismiss()
                                }
                            })
                        },
                binding.ivMonitorDir)
                .apply { showAsDropDown(binding.consLayLeft, 0, 2) }
    }

    fun showTerminalPoP() {
        if (index < 0) {
            showTextShort(this, "未匹配到该类型")
            return
        }
        // Captured when the popup opens. Clicks index the terminals of this monitor, even if the
        // presenter's list is later reloaded. A monitor that the server sent without terminals
        // lists none.
        val monitorData = presenter.getMonitorDataList()[index]
        terminalPOP = MonitorAndTeminalSelectPopWindow(
                this,
                StationMonitorTeminalTypeAdapter(R.layout.item_terminal_type_data,
                        monitorData.terminals.orEmpty().toMutableList())
                        .apply {
                            setOnItemClickListener(object : OnItemClickListener {
                                override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                                    terminalIndex = position

                                    val terminalData = monitorData.terminals[terminalIndex]
                                    binding.tvTerminalName.text = terminalData.terminalName.trim()

                                    // Unlike the monitor popup, this one closes before the
                                    // requests are sent.
                                    terminalPOP!!.dismiss()

                                    if (terminalData.monitorClass == "2"
                                            && terminalData.monitorAlarm == "2")
                                        presenter.requestControlLog(terminalData.terminalId)
                                    else
                                        presenter.getTerminalStateList(terminalData.terminalId)
                                    if (terminalData.monitorClass == "2")
                                        setStationInfo(terminalData);
                                    else
                                        showChartView()
                                }
                            })
                        },
                binding.ivTerminalDir)
                .apply { showAsDropDown(binding.consLayLeft, 0, 2) }
    }

    override fun onClick(v: View?) {
        // Each header dismisses the other header's popup first, so at most one of the two is open
        // at a time.
        when (v!!.id) {
            R.id.cons_lay_left -> {
                terminalPOP?.dismiss()
                showMonitorPoP()
            }

            R.id.cons_lay_right -> {
                monitorPOP?.dismiss()
                showTerminalPoP()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Checks registration first so that unregister only runs for a subscriber that is still
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe
    public fun getStationMonitorDataEvent(event: StationMonitorDataEvent) {
        hideLoading()
        if (event.isSuccess) {
            // The loop never breaks. If several monitors share the name, each one triggers
            // requests and the last one wins: for the list [A, B, A] and name A, index ends at 2.
            // If nothing matches, index keeps its old value.
            for ((idx, monitorData) in presenter.getMonitorDataList().withIndex()) {
                if (monitorData.monitorName != name) continue
                index = idx
                binding.tvMonitorName.text = monitorData.monitorName
                name = monitorData.monitorName
                // A matching monitor without terminals sets index and the label, but selects no
                // terminal and sends no request.
                if (monitorData.terminals == null || monitorData.terminals.isEmpty())
                    continue

                Log.d(TAG, monitorData.terminals.toString())
                terminalIndex = 0
                binding.tvTerminalName.text = monitorData.terminals[terminalIndex].terminalName.trim()
                binding.consLayRight.visibility = View.VISIBLE

                // Same routing as in the popups. After a reload the first terminal is selected
                // again, whichever terminal was chosen before.
                if (monitorData.terminals[terminalIndex].monitorClass == "2"
                        && monitorData.terminals[terminalIndex].monitorAlarm == "2")
                    presenter.requestControlLog(monitorData.terminals[terminalIndex].terminalId)
                else
                    presenter.getTerminalStateList(monitorData.terminals[terminalIndex].terminalId)
                if (monitorData.terminals[terminalIndex].monitorClass == "2")
                    setStationInfo(monitorData.terminals[terminalIndex]);
                else
                    showChartView()
            }
            Log.d(TAG, presenter.getMonitorDataList().toString())
        } else {
            showTextShort(this, event.errMsg!!)
        }
    }

    @Subscribe
    public fun getTerminalStateEvent(event: TerminalStateEvent) {
        hideLoading()
        if (event.isSuccess) {
            // The chart is redrawn from the new state, and the detail list, which shares the
            // presenter's detail list, is refreshed.
            configChartView(event.terminalState)
            adapter.notifyDataSetChanged()
        } else {
            showTextShort(this, event.errMsg!!)
        }
    }

    fun configChartView(terminalState: TerminalState?) {

        // A fresh model on each call, so no setting from a previous terminal carries over.
        val aaChartModel = ChartModel()

        binding.areaChartView.apply {
            setBackgroundColor(Color.TRANSPARENT)
            background?.alpha = 0 //0~255透明度值
            setCallBack(this@StationInfoChartActivity)
            // Registers this activity as callback, then draws the model built from terminalState.
            aa_drawChartWithChartModel(configureChartModel(aaChartModel, terminalState))
        }
    }

    fun configureChartModel(chartModel: ChartModel, terminalState: TerminalState?): ChartModel {

        // mDataY supplies the values and mDataX supplies the categories, paired by position, so
        // both must be non-null. The series name is empty and the legend is off.
        val aaSeriesElement = SeriesElement().name("").data(terminalState!!.mDataY!!.toTypedArray())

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
                .categories(terminalState.mDataX!!.toTypedArray())
                .colorsTheme(arrayOf("#06caf4"))
                .animationType(ChartAnimationType.EaseInCubic)
                .animationDuration(1200)
                .series(arrayOf(aaSeriesElement))
        return chartModel
    }

    lateinit var adapter: StationChartDetailAdapter
    fun initDetailView() {
        // Bound to the presenter's detail list. getTerminalStateEvent refreshes it.
        adapter = StationChartDetailAdapter(R.layout.item_station_chart_detail_data,
                presenter.getDetailList())


        binding.rcyChartDetailView.apply {
            // A grid with one column, so the items form a single vertical list.
            layoutManager = GridLayoutManager(this@StationInfoChartActivity, 1, RecyclerView.VERTICAL, false)
            addItemDecoration(WhiteFullLineDividerDecoration(this@StationInfoChartActivity, LinearLayout.VERTICAL, 1, Color.WHITE, 20))
            adapter = this@StationInfoChartActivity.adapter
        }
    }

    /** Shows the chart and the readings in place of the info panel of a class "2" terminal. */
    fun showChartView() {
        binding.conlayChart.visibility = View.VISIBLE
        binding.conlayChartDetail.visibility = View.VISIBLE
        binding.conlayTerminalInfo.visibility = View.GONE
    }

    // Hides the chart and shows the info panel. The status text depends on terminalVal, where "0"
    // means normal or closed.
    fun setStationInfo(terminalData: TerminalData) {
        binding.conlayChart.visibility = View.GONE
        binding.conlayChartDetail.visibility = View.GONE
        binding.conlayTerminalInfo.visibility = View.VISIBLE
        binding.tvStationName.text = terminalData.stationName.trim()
        binding.tvTerminal.text = terminalData.terminalName.trim()
        if (terminalData.monitorClass == "2") {
            binding.tvStatus.text = resources.getString(
                    if (terminalData.terminalVal == "0")
                        R.string.alarm_status_normal
                    else
                        R.string.alarm_status_warn)
        }
        // Runs after the class check, so for alarm "2" this text replaces the normal/warn text.
        // For example, class "2", alarm "2" and value "0" show the closed status and an open
        // button.
        if (terminalData.monitorAlarm == "2") {
            binding.tvStatus.text = resources.getString(
                    if (terminalData.terminalVal == "0")
                        R.string.terminal_status_close
                    else
                        R.string.terminal_status_open)
            showActionView(terminalData)
        } else {
            // A terminal that can't be controlled hides the action row and the control log.
            for (view in listOf(binding.line3, binding.tvActionHint, binding.btnAction, binding.conlayControlLogView))
                view.visibility = View.GONE
        }

    }

    fun showActionView(terminalData: TerminalData) {
        binding.line3.visibility = View.VISIBLE
        binding.tvActionHint.visibility = View.VISIBLE
        binding.btnAction.visibility = View.VISIBLE
        // The button offers the opposite of the current state: value "0" (closed) gives an open
        // button.
        if (terminalData.terminalVal == "0")
            binding.btnAction.text = resources.getString(R.string.terminal_status_open)
        else
            binding.btnAction.text = resources.getString(R.string.terminal_status_close)
        // The listener captures this terminalData. The next controllable terminal replaces it; one
        // that can't be controlled hides the button instead (setStationInfo).
        binding.btnAction.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The value sent is the inverse of terminalVal: "0" sends TerminalActionVal_1, and
                // any other value sends TerminalActionVal_0.
                var remoteVal = if (terminalData.terminalVal == "0") TerminalActionVal_1 else TerminalActionVal_0
                Log.d(TAG, "terminalVal=${terminalData.terminalVal}")
                // Addressed by deviceId, not terminalId. The result comes back as a
                // TerminalControlEvent.
                presenter.remoteTerminalControl(terminalData.deviceId, remoteVal)
            }
        })
        binding.conlayControlLogView.visibility = View.VISIBLE
    }


    @Subscribe
    public fun getTerminalControlEvent(event: TerminalControlEvent) {
        hideLoading()
        if (event.isSuccess) {
            //重新刷新数据
            showTextShort(this, "命令已下发！")
            // A full reload brings back the terminal's new state through
            // getStationMonitorDataEvent, which then reselects the matching monitor's first
            // terminal.
            presenter.initData(stationId, monitorClass, name)
        } else {
            showTextShort(this, event.errMsg!!)
        }
    }

    @Subscribe
    public fun getTerminalControlLogEvent(event: TerminalControlLogEvent) {
        hideLoading()
        if (event.isSuccess) {
            // The log adapter shares the presenter's log list, so notifying it is enough to show
            // new entries.
            adapterLog.notifyDataSetChanged()
        } else {
            showTextShort(this, event.errMsg!!)
        }
    }

    lateinit var adapterLog: TerminalControlLogAdapter
    fun initControlLogView() {
        // Uses the same item layout as the detail list.
        adapterLog = TerminalControlLogAdapter(R.layout.item_station_chart_detail_data,
                presenter.getTerminalControlLogs())

        binding.rcyControlLogView.apply {
            layoutManager = GridLayoutManager(this@StationInfoChartActivity, 1, RecyclerView.VERTICAL, false)
            addItemDecoration(WhiteFullLineDividerDecoration(this@StationInfoChartActivity, LinearLayout.VERTICAL, 1, Color.WHITE, 20))
            adapter = this@StationInfoChartActivity.adapterLog
        }
    }

    // Both chart callbacks are empty. They exist only because ChartView.AAChartViewCallBack
    // requires them.
    override fun chartViewDidFinishLoad(aaChartView: ChartView) {
    }

    override fun chartViewMoveOverEventMessage(aaChartView: ChartView, messageModel: MoveOverEventMessageModel) {
    }
}
