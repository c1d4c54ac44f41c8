/*
 * Exercises the alarm list screen: the three counts at the top, the rows shown under each
 * combination of the 未处理, 已处理 and 挂起 check boxes, and the path from a row to its detail and back.
 * Its companion holds rows() and openAlarmList(), which WarnningDetailTest imports. Each test
 * starts from a reset StubServer and an admin login, because the tests change alarm statuses and
 * then compare exact rows and counts.
 */
package com.elrelix.iot.poweros_pd.mvp

import com.elrelix.iot.poweros_pd.logInAsAdmin
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.data.AlarmInfoData
import com.elrelix.iot.poweros_pd.mvp.view.WarnningDetailActivity
import com.elrelix.iot.poweros_pd.mvp.view.WarnningStationActivity
import com.elrelix.iot.poweros_pd.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class WarnningStationTest {
    private val server = StubServer.shared()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server.reset()
        logInAsAdmin()
    }

    companion object {
        /** The alarm list's rows as "name|status" (the name numbered "1." …). */
        fun WarnningStationActivity.rows(): List<String> {
            val list = findViewById<RecyclerView>(R.id.rcy_warnning_station_view)
            return (0 until list.childCount).map { i ->
                val row = list.getChildAt(i)
                row.findViewById<TextView>(R.id.tv_station_name).text.toString() + "|" + row.findViewById<TextView>(R.id.tv_status).text
            }
        }

        /** Opens the alarm list and waits until its rows and counts have come. */
        fun openAlarmList(): WarnningStationActivity {
            val activity = Robolectric.buildActivity(WarnningStationActivity::class.java).setup().get()
            // Both conditions are required, since a filled count text does not by itself show that
            // rows have been bound, nor the reverse.
            waitUntil { activity.findViewById<TextView>(R.id.tv_warning_num).text.isNotEmpty() && activity.rows().isNotEmpty() }
            return activity
        }
    }

    private fun WarnningStationActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun showsCountsAndUnhandledAlarmsARowOpensItsDetailAndComingBackReloads() {
        // The controller is kept, not just the activity, so the test can later pause, stop,
        // restart and resume the same list to make it reload.
        val controller = Robolectric.buildActivity(WarnningStationActivity::class.java).setup()
        val activity = controller.get()
        waitUntil { activity.text(R.id.tv_warning_num).isNotEmpty() && activity.rows().isNotEmpty() }
        assertEquals(listOf("7", "5", "3"), listOf(R.id.tv_staticon_num, R.id.tv_online_num, R.id.tv_warning_num).map { activity.text(it) })
        assertTrue(activity.findViewById<CheckBox>(R.id.cek_box_undisposed).isChecked)
        assertEquals(listOf("1.城东110kV变电站|未处理", "2.北山箱变|未处理", "3.城东110kV变电站|未处理",
            "4.城东110kV变电站|未处理", "5.北山箱变|挂起", "6.高新区配电室|未处理"), activity.rows())
        // The query count equals the six rows shown.
        assertEquals("6", activity.text(R.id.tv_query_num))
        val list = activity.findViewById<RecyclerView>(R.id.rcy_warnning_station_view)
        val first = list.getChildAt(0)
        assertEquals("排风机故障", first.findViewById<TextView>(R.id.tv_type).text)
        assertEquals("1", first.findViewById<TextView>(R.id.tv_count).text)
        assertTrue(first.findViewById<TextView>(R.id.tv_begin_time).text.matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))
        // An unhandled row's marker is coral; the handled row checked in the filter test is
        // green2.
        assertEquals(app.getColor(R.color.coral), (first.findViewById<View>(R.id.iv_isDeal).background as ColorDrawable).color)

        list.getChildAt(1).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(WarnningDetailActivity::class.java.name, next.component!!.className)
        // The row at index 1 is alarm 2. Its data travels as a parcelable extra under the key
        // "alarmInfoData".
        assertEquals(2, next.getParcelableExtra<AlarmInfoData>("alarmInfoData")!!.recID)

        // The detail handles the alarm and closes; back on the list, it has gone from the unhandled rows.
        controller.pause().stop()
        val detail = Robolectric.buildActivity(WarnningDetailActivity::class.java, next).setup().get()
        detail.findViewById<View>(R.id.btn_reset).performClick()
        waitUntil { detail.isFinishing }
        controller.restart().start().resume()
        waitUntil { activity.rows().size == 5 }
        // The number prefix is dropped because numbering shifts once a row is removed.
        assertTrue("北山箱变|未处理" !in activity.rows().map { it.substringAfter('.') })

        // With only 已处理 ticked, a handled alarm is suspended in its detail; coming back reloads the handled rows.
        activity.findViewById<View>(R.id.cek_box_undisposed).performClick()
        activity.findViewById<View>(R.id.cek_box_disposed).performClick()
        // Idling the main looper lets the list rebuild under the new filter before its rows are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("3.城西配电房|已处理", activity.rows()[2])
        list.getChildAt(2).performClick()
        controller.pause().stop()
        val handled = Robolectric.buildActivity(WarnningDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        handled.findViewById<View>(R.id.btn_pause).performClick()
        waitUntil { handled.findViewById<TextView>(R.id.tv_status).text == "已挂起" }
        controller.restart().start().resume()
        // Handled-only previously showed alarms 6, 7 and 8. Alarm 2, handled earlier in this test,
        // adds a fourth row. The alarm just suspended now reads 挂起.
        waitUntil { activity.rows().map { it.substringAfter('.') } ==
            listOf("北山箱变|已处理", "城东110kV变电站|已处理", "城西配电房|挂起", "城东110kV变电站|挂起") }
    }

    @Test
    fun theCheckBoxesCombineFiltersWithoutDuplicates() {
        val activity = openAlarmList()
        val unhandled = activity.findViewById<CheckBox>(R.id.cek_box_undisposed)
        val handled = activity.findViewById<CheckBox>(R.id.cek_box_disposed)
        val suspended = activity.findViewById<CheckBox>(R.id.cek_box_delayed)
        fun tap(box: CheckBox): List<String> {
            box.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Every tap also checks that the query count text matches the number of rows shown,
            // including "0" when no box is ticked.
            assertEquals(activity.rows().size.toString(), activity.text(R.id.tv_query_num))
            return activity.rows().map { it.substringAfter('.') }
        }
        // Handled only: alarms 6, 7 and 8; 8 is also suspended and says so, with the handled colour.
        tap(unhandled)
        assertEquals(listOf("城东110kV变电站|已处理", "城西配电房|已处理", "城东110kV变电站|挂起"), tap(handled))
        val list = activity.findViewById<RecyclerView>(R.id.rcy_warnning_station_view)
        assertEquals(app.getColor(R.color.green2), (list.getChildAt(2).findViewById<View>(R.id.iv_isDeal).background as ColorDrawable).color)
        // Handled and suspended: the unhandled suspended alarm 4 joins, alarm 8 stays once.
        assertEquals(listOf("北山箱变|挂起", "城东110kV变电站|已处理", "城西配电房|已处理", "城东110kV变电站|挂起"), tap(suspended))
        // All three: every alarm once.
        assertEquals(9, tap(unhandled).size)
        // Unhandled and suspended: the six unhandled and alarm 8, alarm 4 once.
        assertEquals(7, tap(handled).size)
        // None.
        tap(unhandled)
        assertEquals(0, tap(suspended).size)
    }
}
