/*
 * Checks the station chart screen under Robolectric against a shared stub server: which readings
 * it lists and charts for a monitor class, how it handles a lost request, and which remote-control
 * commands it sends. Each test opens the screen through the router, so the activity gets the same
 * intent a data-screen tile builds. It then waits on server replies before asserting on views and
 * on the commands the server recorded. The server is reset before every test. Every controller
 * that open builds is kept so the after-hook can tear it down, and no screen outlives its test.
 */
package com.elrelix.iot.poweros_pd.mvp

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.constant.ERROR_MSG
import com.elrelix.iot.poweros_pd.mvp.view.StationInfoChartActivity
import com.elrelix.iot.poweros_pd.waitUntil
import com.elrelix.iot.poweros_pd.withoutServerFor
import com.elrelix.iot.poweros_pd.widget.MonitorAndTeminalSelectPopWindow
import com.elrelix.iot.poweros_pd.widget.chart.ChartModel
import com.elrelix.iot.poweros_pd.widget.chart.ChartView
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class StationInfoChartTest {
    private val server = StubServer.shared()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Filled by open. closeScreens pauses, stops and destroys each entry in that order.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() = server.reset()

    @After
    fun closeScreens() = opened.forEach { it.pause().stop().destroy() }

    /** Opens station 1's chart as a tile of its data screen does. */
    private fun open(monitorClass: String, name: String): StationInfoChartActivity {
        // Navigation only queues an intent on the shadow application. The next line takes that
        // intent and builds a real activity from it.
        ARouter.getInstance().build("/main/StationInfoChart").withInt("stationId", 1)
            .withString("monitorClass", monitorClass).withString("name", name).navigation()
        // nextStartedActivity removes the intent it returns, so each call of open consumes exactly
        // one intent. setup runs the activity through create, start, resume and visible.
        return Robolectric.buildActivity(StationInfoChartActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { opened += it }.get()
    }

    private fun text(activity: StationInfoChartActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** The rows of a list as "time|value". */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { i ->
        list.getChildAt(i).let { it.findViewById<TextView>(R.id.tv_time).text.toString() + "|" + it.findViewById<TextView>(R.id.tv_data).text }
    }

    /** Picks the row of that text in an open picker. */
    private fun pick(picker: MonitorAndTeminalSelectPopWindow, label: String) {
        // first throws NoSuchElementException when no laid-out row has that label, which fails the
        // test at the pick rather than later.
        val list = picker.contentView.findViewById<RecyclerView>(R.id.rcy_monitor_view)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_type).text == label }.performClick()
    }

    /**
     * Reads ChartView's private chartModel field by reflection. Renaming that field breaks this
     * helper at run time, not at compile time.
     */
    private fun chart(activity: StationInfoChartActivity): ChartModel =
        ChartView::class.java.getDeclaredField("chartModel").let { it.isAccessible = true; it.get(activity.findViewById(R.id.area_chart_view)) as ChartModel }

    @Test
    fun showsTheNamedMonitorsReadingsAndPicksOthers() {
        val activity = open("1", "温度")
        val detail = activity.findViewById<RecyclerView>(R.id.rcy_chart_detail_view)
        // The list fills after the server replies. Asserting before any row exists would compare
        // empty texts.
        waitUntil { detail.childCount > 0 }
        assertEquals(listOf("温度", "1号主变室温度"), listOf(text(activity, R.id.tv_monitor_name), text(activity, R.id.tv_terminal_name)))
        // The last four hours, newest first in the list and oldest first on the chart.
        val readings = rows(detail)
        assertEquals(14, readings.size)
        // Each row starts with its time, so a string sort orders rows by time. The rows equal
        // their descending sort only when they are listed newest first.
        assertEquals(readings.sortedDescending(), readings)
        assertEquals(listOf("38.5", "29.5"), listOf(readings.first(), readings.last()).map { it.substringAfter('|') })
        // For a time text shaped like yyyy-MM-dd HH:mm:ss, substring(11, 16) keeps HH:mm. These
        // must match the chart's categories in oldest-first order, the reverse of the list.
        assertEquals(readings.reversed().map { it.substring(11, 16) }, chart(activity).categories.toList())
        // The same reversed rows supply the first series, with each value text parsed as a Double.
        // For example, "38.5" becomes 38.5 at the chart's last point.
        assertEquals(readings.reversed().map { it.substringAfter('|').toDouble() }, chart(activity).series[0].data.toList())

        // Tapping the right block opens the terminal picker and sets terminalPOP. The !! throws if
        // that tap did not create it.
        activity.findViewById<View>(R.id.cons_lay_right).performClick()
        pick(activity.terminalPOP!!, "2号主变室温度")
        // The list is refilled asynchronously. Waiting on the first row's new value, rather than
        // on childCount, keeps the old terminal's rows from passing the check.
        waitUntil { rows(detail).first().endsWith("|25.2") }
        assertEquals(listOf("25.2", "25.0", "24.8", "24.9", "25.1"), rows(detail).map { it.substringAfter('|') })

        activity.findViewById<View>(R.id.cons_lay_left).performClick()
        pick(activity.monitorPOP!!, "湿度")
        waitUntil { rows(detail).first().endsWith("|62.0") }
        assertEquals(listOf("湿度", "主控室湿度"), listOf(text(activity, R.id.tv_monitor_name), text(activity, R.id.tv_terminal_name)))
        // Switching to another monitor class also switches the terminal shown. The humidity
        // terminal has four rows.
        assertEquals(4, rows(detail).size)
    }

    @Test
    fun aLostConnectionSaysSoAndEndsTheLoading() {
        // The open and the wait for ERROR_MSG both run inside
        // withoutServerFor("stationMonitorTerminal"), so the failure toast is seen before the
        // block returns.
        val activity = withoutServerFor("stationMonitorTerminal") {
            open("1", "温度").also { waitUntil { ShadowToast.getTextOfLatestToast() == ERROR_MSG } }
        }
        // After the failure, the loading view must be gone, not left spinning.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loading).visibility)
    }

    @Test
    fun aControllableTerminalShowsItsStateAndLogAndTakesTheCommand() {
        val activity = open("2", "空调")
        val log = activity.findViewById<RecyclerView>(R.id.rcy_control_log_view)
        // The control log arrives after the screen opens. Two rows are the stub's starting log for
        // this terminal.
        waitUntil { log.childCount == 2 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.conlay_chart).visibility)
        assertEquals(listOf("主控室空调", "关闭", "开启"),
            listOf(text(activity, R.id.tv_terminal), text(activity, R.id.tv_status), text(activity, R.id.btn_action)))
        assertEquals(listOf("关闭", "打开"), rows(log).map { it.substringAfter('|') })

        activity.findViewById<Button>(R.id.btn_action).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "命令已下发！" }
        // The server records each request as its name and JSON body. Exactly one remoteControl,
        // for device 1010 with val 1, must have arrived.
        assertEquals(listOf("remoteControl {\"deviceId\":1010,\"val\":1}"), server.commands())
        // The screen reloads after the command. Both the third log row and the new status must
        // appear before the button text is checked.
        waitUntil { log.childCount == 3 && text(activity, R.id.tv_status) == "开启" }
        assertEquals("关闭", text(activity, R.id.btn_action))
        assertEquals("打开", rows(log).first().substringAfter('|'))

        // A terminal that can't be controlled shows no control, and a tap where the button was sends nothing.
        val button = activity.findViewById<Button>(R.id.btn_action)
        // This is the button's window position plus 5 pixels on each axis, a point just inside its
        // top-left corner. It is taken before the switch so a later tap lands where the button
        // was.
        val at = IntArray(2).also { button.getLocationInWindow(it) }.map { it + 5f }
        activity.findViewById<View>(R.id.cons_lay_left).performClick()
        pick(activity.monitorPOP!!, "照明")
        waitUntil { text(activity, R.id.tv_terminal) == "室内照明" }
        for (id in listOf(R.id.line3, R.id.tv_action_hint, R.id.btn_action, R.id.conlay_control_log_view))
            assertEquals(View.GONE, activity.findViewById<View>(id).visibility)
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // A raw down and up go through the activity's normal touch routing, so any view still
            // at that point would receive them. performClick would bypass hit-testing.
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0], at[1], 0))
        // waitUntil { true } lets pending main-thread work run once. The sleep gives any
        // background request time to reach the server before the count.
        waitUntil { true }
        Thread.sleep(500)
        // Only the earlier command may be present. A second one would mean the hidden control
        // still reacted.
        assertEquals(1, server.commands().count { it.startsWith("remoteControl") })
    }
}
