/*
 * Drives the main screen's home tab against the shared stub server as a logged-in admin. It covers
 * the station and alarm counts, the online ring, the latest-alarm and visit lists, the screens and
 * tab each of them opens, refresh, a lost connection and the exit dialog. MainTabs holds the
 * helpers, and every screen it starts is destroyed in the After step while the server is reset
 * before each test, so one test's data and subscribers don't reach the next. Loads are
 * asynchronous, so checks wait with waitUntil instead of asserting at once.
 */
package com.elrelix.iot.poweros_pd.fragment

import com.elrelix.iot.poweros_pd.logInAsAdmin
import android.app.AlertDialog
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.constant.ERROR_MSG
import com.elrelix.iot.poweros_pd.exitStatusOf
import com.elrelix.iot.poweros_pd.fragment.view.HomeFragment
import com.elrelix.iot.poweros_pd.mvp.MainActivity
import com.elrelix.iot.poweros_pd.mvp.view.StationInfoDataActivity
import com.elrelix.iot.poweros_pd.mvp.view.WarnningStationActivity
import com.elrelix.iot.poweros_pd.waitUntil
import com.elrelix.iot.poweros_pd.withoutServerFor
import com.elrelix.iot.poweros_pd.widget.ProgressBarView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** The main screen's tabs as a user sees them after login, for the home and stations tab tests. */
object MainTabs {
    /**
     * Every controller built through start, so closeAll can destroy them.
     */
    private val started = mutableListOf<ActivityController<out Activity>>()

    /** The main screen after login: the saved user and token as the login screen leaves them. */
    fun open(): MainActivity {
        // The login call blocks for its answer and stores user and token before the activity is
        // built.
        logInAsAdmin()
        return start(MainActivity::class.java, null)
    }

    /**
     * The controller is recorded before setup takes it through create, start, resume and visible.
     */
    fun <T : Activity> start(cls: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(cls, intent).also { started.add(it) }.setup().get()

    /** Ends the test's screens, so that their subscribers don't hear the next test's events. */
    fun closeAll() {
        started.forEach { it.destroy() }
        started.clear()
    }

    fun tab(main: MainActivity): View {
        val content = main.findViewById<ViewGroup>(R.id.content)
        // The shown tab is the one visible child of the content frame; single fails if none or
        // several are visible.
        return (0 until content.childCount).map(content::getChildAt).single { it.visibility == View.VISIBLE }
    }

    fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * Only the list's direct children, that is the rows it has laid out.
     */
    fun rows(view: View, id: Int) = view.findViewById<ViewGroup>(id).let { list -> (0 until list.childCount).map(list::getChildAt) }

    fun names(view: View, id: Int) = rows(view, id).map { text(it, R.id.tv_station_name) }

    /** Which of the stations tab's all / online / alarmed counts is highlighted. */
    fun lit(tab: View) = listOf(R.id.layer_station_num, R.id.layer_online_num, R.id.layer_warning_num).map { tab.findViewById<View>(it).background != null }

    /**
     * Each call takes the next recorded start intent, so a test reads each launch once.
     */
    fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Lets every answer in flight arrive. */
    fun settle() {
        // Waits a fixed second of wall time while idling the main looper, for loads that leave no
        // state to wait on.
        val end = System.currentTimeMillis() + 1000
        waitUntil { System.currentTimeMillis() > end }
    }
}

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private val server = StubServer.shared()

    @Before
    fun resetServer() = server.reset()

    @After
    fun close() = MainTabs.closeAll()

    private fun visits(home: View) = MainTabs.names(home, R.id.rcy_browse_records_list_view)

    @Test
    fun homeShowsCountsRingLatestAlarmsAndVisitsAndReloads() {
        val main = MainTabs.open()
        val home = MainTabs.tab(main)
        // Waits for the counts, five alarm rows and two visits to arrive before asserting.
        waitUntil { MainTabs.text(home, R.id.tv_staticon_num) == "7" && MainTabs.rows(home, R.id.rcy_warn_list_view).size == 5 && visits(home).size == 2 }
        assertEquals("3", MainTabs.text(home, R.id.tv_warning_num))
        val alarms = MainTabs.rows(home, R.id.rcy_warn_list_view)
        assertEquals(listOf("排风机故障", "温度越上限", "温度越上限", "门禁异常开启", "门禁异常开启"), alarms.map { MainTabs.text(it, R.id.tv_type) })
        assertEquals("计数 3", MainTabs.text(alarms[2], R.id.tv_num))
        assertEquals(listOf("城西配电房", "北山箱变"), visits(home))
        // The ring runs up to 5 online of 7, in percent.
        val ring = home.findViewById<ProgressBarView>(R.id.progress_view)
        // 5 online of 7 is 71.428…%, shown as 71.43; the float is compared exactly once the ring
        // has run up.
        waitUntil { ring.getProgress() == 71.43f }

        // An alarm row opens its station's data, which the server records as a visit; refresh shows it.
        alarms[1].performClick()
        // Robolectric only records the start intent of the clicked second alarm; its station id is
        // 4.
        val opened = MainTabs.nextStarted()
        assertEquals(StationInfoDataActivity::class.java.name, opened.component!!.className)
        assertEquals(4, opened.getIntExtra("stationId", 0))
        // The station screen is built here from that intent, since a recorded start does not
        // create it.
        MainTabs.start(StationInfoDataActivity::class.java, opened)
        home.findViewById<View>(R.id.btn_reflesh).performClick()
        // Visits are listed newest first, so 北山箱变 moves to the top.
        waitUntil { visits(home) == listOf("北山箱变", "城西配电房") }

        // A visit row opens its station; coming back to the tab from another reloads the visits.
        MainTabs.rows(home, R.id.rcy_browse_records_list_view)[1].performClick()
        val visit = MainTabs.nextStarted()
        // The second visit row is now 城西配电房, station 2.
        assertEquals(2, visit.getIntExtra("stationId", 0))
        MainTabs.start(StationInfoDataActivity::class.java, visit)
        // Leaving for the mine tab and coming back reloads the visits, now led by the station just
        // opened.
        main.findViewById<View>(R.id.mineRadio).performClick()
        main.findViewById<View>(R.id.homeRadio).performClick()
        waitUntil { visits(home) == listOf("城西配电房", "北山箱变") }
    }

    @Test
    fun countsOpenTheAlarmListAndTheStationsTabOnAllOrOnlineStations() {
        val main = MainTabs.open()
        val home = MainTabs.tab(main)
        // Waits for the alarm count to load before clicking it.
        waitUntil { MainTabs.text(home, R.id.tv_warning_num) == "3" }
        home.findViewById<View>(R.id.tv_warning_num).performClick()
        assertEquals(WarnningStationActivity::class.java.name, MainTabs.nextStarted().component!!.className)

        // The station count opens the stations tab on all stations, the ring on online ones, each
        // time the tab is asked for, also once it exists.
        home.findViewById<View>(R.id.tv_staticon_num_str).performClick()
        val stations = MainTabs.tab(main)
        assertEquals("电站", MainTabs.text(stations, R.id.title))
        waitUntil { MainTabs.rows(stations, R.id.rcy_station_list).size == 7 }
        // Only the all-stations count is highlighted.
        assertEquals(listOf(true, false, false), MainTabs.lit(stations))
        // The ring opens the tab on the 5 online stations, the station count on all 7; each round
        // starts from the home tab, so the existing stations tab is reused and must reload.
        for ((count, rows) in listOf(R.id.progress_view to 5, R.id.tv_staticon_num to 7)) {
            main.findViewById<View>(R.id.homeRadio).performClick()
            home.findViewById<View>(count).performClick()
            assertEquals(stations, MainTabs.tab(main))
            // The list reloads in place with no change to wait on, so a second is given.
            MainTabs.settle()
            assertEquals(rows, MainTabs.rows(stations, R.id.rcy_station_list).size)
            // The footer names the row count, e.g. 共7个站房已展示完 for all stations.
            assertEquals("共${rows}个站房已展示完", MainTabs.text(stations, R.id.tv_count_station_num))
        }
    }

    @Test
    fun aRefreshWhileTheRingRunsLeavesOneRunToItsEnd() {
        val main = MainTabs.open()
        val home = MainTabs.tab(main)
        val ring = home.findViewById<ProgressBarView>(R.id.progress_view)
        // Waits until the ring has started running, so the refresh lands mid-run.
        waitUntil { ring.getProgress() > 0f }
        home.findViewById<View>(R.id.btn_reflesh).performClick()
        waitUntil { ring.getProgress() == 71.43f }
        // Reads the private homeFragment field by reflection to get at its progress value.
        val fragment = MainActivity::class.java.getDeclaredField("homeFragment").let { it.isAccessible = true; it.get(main) as HomeFragment }
        val ended = fragment.progress
        MainTabs.settle()
        // A second later the progress still stands where the ring ended, so no other run goes on
        // moving it.
        assertEquals(ended, fragment.progress)
    }

    @Test
    fun aLostConnectionToTheCountOrTheVisitsSaysSo() {
        // Each path fails on its own in a fresh screen, and either failure alone must toast
        // ERROR_MSG.
        for (path in listOf("countStation", "findVisit")) withoutServerFor(path) {
            // Clears the previous round's toast, which would otherwise satisfy the wait.
            ShadowToast.reset()
            MainTabs.open()
            waitUntil { ShadowToast.getTextOfLatestToast() == ERROR_MSG }
            // Closes this round's screens before the next path is tried.
            MainTabs.closeAll()
        }
    }

    @Test
    fun exitButtonAsksThenExits() {
        val main = MainTabs.open()
        MainTabs.tab(main).findViewById<View>(R.id.exit_app).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("确定要退出应用吗？", shadowOf(dialog).message.toString())
        // The exit call is trapped and returned; idling runs any work the click posted to the main
        // looper.
        val status = exitStatusOf {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(0, status)
        assertTrue(main.isFinishing)
    }
}
