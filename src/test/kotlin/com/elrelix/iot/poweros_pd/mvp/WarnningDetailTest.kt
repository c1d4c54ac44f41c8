/*
 * Exercises the alarm detail screen under Robolectric. Each test opens the alarm list through
 * openAlarmList from WarnningStationTest, may tick filter boxes, taps a row, and builds
 * WarnningDetailActivity from the intent that tap started. The tests read the detail's text views,
 * its readings list and its drawn chart, and press its suspend and handle buttons. They then check
 * both the detail and a freshly opened alarm list. Every test begins from a reset StubServer and
 * an admin login, because the tests change alarm statuses and then compare exact texts.
 */
package com.elrelix.iot.poweros_pd.mvp

import com.elrelix.iot.poweros_pd.logInAsAdmin
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.constant.ERROR_MSG
import com.elrelix.iot.poweros_pd.mvp.WarnningStationTest.Companion.openAlarmList
import com.elrelix.iot.poweros_pd.mvp.WarnningStationTest.Companion.rows
import com.elrelix.iot.poweros_pd.mvp.view.WarnningDetailActivity
import com.elrelix.iot.poweros_pd.waitUntil
import com.elrelix.iot.poweros_pd.withoutServerFor
import com.elrelix.iot.poweros_pd.widget.chart.ChartView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WarnningDetailTest {
    private val server = StubServer.shared()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server.reset()
        logInAsAdmin()
    }

    /** Opens the alarm list, taps the given check boxes, then the row, and opens the detail it starts. */
    private fun openFromList(row: Int, vararg boxes: Int): WarnningDetailActivity {
        val list = openAlarmList()
        boxes.forEach { list.findViewById<View>(it).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewById<RecyclerView>(R.id.rcy_warnning_station_view).getChildAt(row).performClick()
        // nextStartedActivity is the intent the row tap started, so the detail receives the extras
        // the list put in it. setup() runs it through create, start and resume.
        return Robolectric.buildActivity(WarnningDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun WarnningDetailActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun WarnningDetailActivity.readingTimes(): List<String> {
        val list = findViewById<RecyclerView>(R.id.rcy_warnning_detail_view)
        // Only children the RecyclerView has laid out are read, so the count is of bound rows, not
        // of readings held.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_warning_time).text.toString() }
    }

    @Test
    fun showsTheAlarmItsReadingsAsListAndChartAndTheStatusHint() {
        val detail = openFromList(2) // alarm 1
        assertEquals(listOf("城东110kV变电站", "环境监测主机", "温度越上限", "3", "未处理", "挂起"),
            listOf(R.id.tv_station_name, R.id.tv_terminal, R.id.tv_type, R.id.tv_count, R.id.tv_status, R.id.btn_pause).map { detail.text(it) })
        // The times are compared as strings. This orders them in time only because both use a
        // fixed-width date-time text whose HH:mm sits at characters 11 to 16.
        assertTrue(detail.text(R.id.tv_begin_time) < detail.text(R.id.tv_end_time))
        waitUntil { detail.readingTimes().size == 14 }
        val times = detail.readingTimes()
        assertEquals(times.sortedDescending(), times)
        // Without this, repeated times could pass the descending-order check.
        assertTrue(times.distinct().size == 14)

        // The chart: the first (oldest) 13 readings over their "HH:mm" labels, once its animation has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        val chart = detail.findViewById<ChartView>(R.id.area_chart_view)
        // Bitmap.createBitmap throws for a zero width or height, so the chart must have been laid
        // out before it can be drawn.
        assertTrue(chart.width > 0 && chart.height > 0)
        val canvas = Canvas(Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888))
        chart.draw(canvas)
        val drawn = shadowOf(canvas)
        // Only texts shaped like HH:mm are kept, so other texts the chart draws do not enter the
        // comparison.
        val labels = (0 until drawn.textHistoryCount).map { drawn.getDrawnTextEvent(it).text }.filter { it.matches(Regex("\\d\\d:\\d\\d")) }
        // The times are newest first. Reversing them gives oldest first, and take(13) drops the
        // newest of the 14. substring(11, 16) turns a time of that format into its HH:mm part.
        assertEquals(times.reversed().take(13).map { it.substring(11, 16) }, labels)
        val values = listOf(29.5, 30.2, 31.0, 31.8, 32.4, 33.1, 33.9, 34.8, 35.4, 36.2, 37.0, 37.6, 38.1)
        // The radius is 3 dp in pixels, for example 6 px at density 2. Circles of any other size
        // are left out of the points checked.
        val outer = (0 until drawn.circlePaintHistoryCount).map { drawn.getDrawnCircle(it) }.filter { it.radius == 3 * app.resources.displayMetrics.density }
        assertEquals(13, outer.size)
        // Sorting by centerX must leave the list unchanged, which means the points were drawn left
        // to right in reading order.
        assertEquals(outer.sortedBy { it.centerX }, outer)
        // Heights follow the values on one linear scale.
        val scale = (outer[12].centerY - outer[0].centerY) / (values[12] - values[0])
        assertTrue(scale < 0)
        // With a scale of −10, the value 31.0 lies 1.5 above the first value, so it must sit 15 px
        // above the first point, within half a pixel.
        outer.forEachIndexed { i, p -> assertEquals(outer[0].centerY + scale * (values[i] - values[0]), p.centerY.toDouble(), 0.5) }
        assertTrue(drawn.hasDrawnPath())

        assertFalse(detail.warnningDatailHintWindow.isShowing)
        detail.findViewById<View>(R.id.cons_status).performClick()
        assertTrue(detail.warnningDatailHintWindow.isShowing)
    }

    @Test
    fun suspendCancelAndHandleReachTheServerAndTheNextAlarmList() {
        val detail = openFromList(2) // alarm 1
        val pause = detail.findViewById<Button>(R.id.btn_pause)
        pause.performClick()
        // Suspending changes the status text and flips the button label. Row index 2 of a newly
        // opened list, numbered "3.", then shows 挂起.
        waitUntil { detail.text(R.id.tv_status) == "已挂起" }
        assertEquals("取消挂起", pause.text)
        assertEquals("3.城东110kV变电站|挂起", openAlarmList().rows()[2])

        pause.performClick()
        waitUntil { detail.text(R.id.tv_status) == "未处理" }
        assertEquals("挂起", pause.text)
        assertEquals("3.城东110kV变电站|未处理", openAlarmList().rows()[2])

        detail.findViewById<View>(R.id.btn_reset).performClick()
        waitUntil { detail.isFinishing }
        assertEquals("复位成功", ShadowToast.getTextOfLatestToast())
        val list = openAlarmList()
        // The unhandled list had six rows; handling alarm 1 leaves five.
        assertEquals(5, list.rows().size)
        val third = list.findViewById<RecyclerView>(R.id.rcy_warnning_station_view).getChildAt(2)
        assertEquals("门禁异常开启", third.findViewById<TextView>(R.id.tv_type).text) // alarm 3 now follows alarm 2
    }

    @Test
    fun aLostConnectionOnSuspendCancelOrHandleSaysSoAndEndsTheLoading() {
        val unhandled = openFromList(2) // alarm 1
        // Both details stay open at once. The second comes from the handled-only filter, where row
        // 2 is the suspended alarm 8.
        val suspended = openFromList(2, R.id.cek_box_undisposed, R.id.cek_box_disposed) // alarm 8
        withoutServerFor("alarm/hang", "alarm/cancelHang", "alarm/deal") {
            // The three clicks are: suspend an unhandled alarm, cancel a suspension, and handle an
            // unhandled alarm.
            for ((detail, button) in listOf(unhandled to R.id.btn_pause, suspended to R.id.btn_pause, unhandled to R.id.btn_reset)) {
                // The toast is cleared first, so an ERROR_MSG toast from an earlier pass cannot
                // satisfy the wait.
                ShadowToast.reset()
                detail.findViewById<View>(button).performClick()
                waitUntil { ShadowToast.getTextOfLatestToast() == ERROR_MSG }
                assertEquals(View.GONE, detail.findViewById<View>(R.id.loading).visibility)
            }
        }
        // After the failed calls, both details keep the status they opened with.
        assertEquals(listOf("未处理", "已挂起"), listOf(unhandled, suspended).map { it.text(R.id.tv_status) })
    }

    @Test
    fun suspendedWinsOverHandledAndNoReadingsSaysSo() {
        // Handled only: alarms 6, 7 and 8 (8 also suspended).
        val suspended = openFromList(2, R.id.cek_box_undisposed, R.id.cek_box_disposed)
        assertEquals("已挂起", suspended.text(R.id.tv_status))
        assertEquals("取消挂起", suspended.text(R.id.btn_pause))
        // Cancelling its suspension leaves it handled.
        suspended.findViewById<View>(R.id.btn_pause).performClick()
        waitUntil { suspended.text(R.id.btn_pause) == "挂起" }
        // Once the suspension is lifted, the status falls back to 已处理.
        assertEquals("已处理", suspended.text(R.id.tv_status))
        val handled = openFromList(0, R.id.cek_box_undisposed, R.id.cek_box_disposed)
        assertEquals("已处理", handled.text(R.id.tv_status))

        val empty = openFromList(3) // alarm 3, whose terminal has no readings
        waitUntil { ShadowToast.getTextOfLatestToast() == "没有数据" }
        // A terminal with no readings shows the "没有数据" toast and leaves the readings list with no
        // rows.
        assertEquals(0, empty.readingTimes().size)
    }
}
