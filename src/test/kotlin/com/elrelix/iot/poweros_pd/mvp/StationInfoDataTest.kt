/*
 * Checks the station data screen: the header, environment and terminal tiles, the alarm list, the
 * photo, the screens its controls open, the refresh with interrogation, the timed reload, the
 * status text and disabled tiles. Each test resets the server and logs in as the admin, and opens
 * a station through the router. It waits until both the first tile and the station name have
 * arrived. Screens the data screen starts are found by reading the shadow application's queue of
 * started intents, so no second screen runs. Every controller that open builds, and the main
 * screen in the refresh test, is torn down after the test.
 */
package com.elrelix.iot.poweros_pd.mvp

import com.elrelix.iot.poweros_pd.logInAsAdmin
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.apiWapper.CommonApiWapper
import com.elrelix.iot.poweros_pd.mvp.view.StationInfoDataActivity
import com.elrelix.iot.poweros_pd.waitUntil
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class StationInfoDataTest {
    private val server = StubServer.shared()
    private val app = RuntimeEnvironment.getApplication()
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        server.reset()
        // The refresh test later reads the admin's name on the mine tab, so every test starts
        // logged in.
        logInAsAdmin()
    }

    @After
    fun closeScreens() = opened.forEach { it.pause().stop().destroy() }

    /** Opens a station's data as a station row does, once its data and tiles have arrived. */
    private fun open(stationId: Int): StationInfoDataActivity {
        ARouter.getInstance().build("/main/StationInfoData").withInt("stationId", stationId).navigation()
        // next skips queued intents of other classes, so a leftover intent cannot be taken for
        // this screen.
        val activity = Robolectric.buildActivity(StationInfoDataActivity::class.java, next(".mvp.view.StationInfoDataActivity")).setup().also { opened += it }.get()
        // The tiles and the name are checked together so that tests can assert on either right
        // after open returns.
        waitUntil { list(activity, R.id.rcy_environment_list_view).childCount > 0 && text(activity, R.id.tv_station_name).isNotEmpty() }
        return activity
    }

    private fun list(activity: StationInfoDataActivity, id: Int) = activity.findViewById<RecyclerView>(id)

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /**
     * Looks the id up from the window's root view, reusing the row overload.
     */
    private fun text(activity: StationInfoDataActivity, id: Int) = text(activity.window.decorView, id)

    /**
     * Each tile reads as "title=content", for example "温度=38.5℃". Only laid-out tiles count.
     */
    private fun tiles(activity: StationInfoDataActivity, id: Int) = list(activity, id).let { l ->
        (0 until l.childCount).map { text(l.getChildAt(it), R.id.tv_title) + "=" + text(l.getChildAt(it), R.id.tv_content) }
    }

    /**
     * generateSequence ends at the first null, so the sequence yields every queued intent. Reading
     * an intent removes it from the queue.
     */
    private fun started() = generateSequence { shadowOf(app).nextStartedActivity }

    /** The next screen of that class started, past any that a timer of an earlier test started. */
    private fun next(screen: String) = started().first { it.component!!.shortClassName == screen }

    @Test
    fun showsTheStationItsAlarmsReadingsAndPhotoAndLeadsOn() {
        val activity = open(1)
        assertEquals("城东110kV变电站", text(activity, R.id.tv_station_name))
        assertEquals("滨江市玄武区龙蟠路18号", text(activity, R.id.tv_station_address))
        assertEquals("告警", text(activity, R.id.iv_station_status_hint))
        assertEquals(listOf("温度=38.5℃", "湿度=62.0%", "水浸=0", "火警=--", "门禁=1", "SF6浓度=320ppm", "噪音=58.3dB", "水位=--"),
            tiles(activity, R.id.rcy_environment_list_view))
        assertEquals(listOf("空调=0", "照明=0", "排风机=1", "除湿机=--"), tiles(activity, R.id.rcy_terminal_list_view))
        val temperature = list(activity, R.id.rcy_environment_list_view).getChildAt(0)
        // createdFromResId gives the resource the drawable was loaded from. The first tile must
        // use the temperature icon.
        assertEquals(R.mipmap.icon_temperature, shadowOf(temperature.findViewById<ImageView>(R.id.iv_info_icon).drawable).createdFromResId)
        val video = activity.findViewById<ImageView>(R.id.iv_video)
        // A BitmapDrawable with resource id -1 was not loaded from an app resource. The wait
        // therefore ends only once a decoded photo replaces any resource image.
        waitUntil { video.drawable is BitmapDrawable && shadowOf(video.drawable).createdFromResId == -1 }

        val alarms = list(activity, R.id.rcy_warn_list_view)
        waitUntil { alarms.childCount == 5 }
        assertEquals("排风机故障", text(alarms.getChildAt(0), R.id.tv_type))
        alarms.getChildAt(0).performClick()
        // Only the screen's class is checked here. next throws if tapping the alarm started no
        // detail screen.
        next(".mvp.view.WarnningDetailActivity")

        temperature.performClick()
        val chart = next(".mvp.view.StationInfoChartActivity")
        // These are the same extras the chart test passes when it opens the chart screen.
        assertEquals(listOf(1, "1", "温度"), listOf(chart.getIntExtra("stationId", 0), chart.getStringExtra("monitorClass"), chart.getStringExtra("name")))
        list(activity, R.id.rcy_terminal_list_view).getChildAt(0).performClick()
        // The first terminal tile opens the same chart screen, with monitor class "2".
        assertEquals(listOf("2", "空调"), next(".mvp.view.StationInfoChartActivity").let { listOf(it.getStringExtra("monitorClass"), it.getStringExtra("name")) })

        activity.findViewById<View>(R.id.btn_location).performClick()
        val map = next(".mvp.view.MapActivity")
        assertEquals(listOf(32.0634, 118.8121), listOf(map.getDoubleExtra("latitude", 0.0), map.getDoubleExtra("longitude", 0.0)))
        video.performClick()
        val videos = next(".mvp.view.VideoListActivity")
        assertEquals("城东110kV变电站", videos.getStringExtra("stationName"))
    }

    @Test
    fun refreshAsksInterrogatesReloadsAndKeepsTheUserLoggedIn() {
        val activity = open(1)
        activity.findViewById<View>(R.id.btn_reflesh).performClick()
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("是否要召测最新数据？", shadowOf(ask).message)
        // Meanwhile the air conditioner was switched on elsewhere; the refresh shows it.
        CommonApiWapper.getInstance().remoteTerminalControl(JsonObject().apply { addProperty("deviceId", 1010); addProperty("val", 1) }).blockingFirst()
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "指令已下发，10s后自动刷新数据" }
        // The confirmation must have sent a general interrogation for station 1.
        assertTrue(server.commands().contains("generalInterrogation {\"stationId\":1}"))
        // The tile showed "空调=0" before. Reading "空调=1" proves the data was fetched again.
        waitUntil { tiles(activity, R.id.rcy_terminal_list_view)[0] == "空调=1" }

        // The mine tab still finds the logged-in user.
        ARouter.getInstance().build("/main/main").navigation()
        // MainActivity is in this test's own package, so it needs no import.
        val main = Robolectric.buildActivity(MainActivity::class.java, next(".mvp.MainActivity")).setup().also { opened += it }.get()
        main.findViewById<View>(R.id.mineRadio).performClick()
        assertEquals("管理员", main.findViewById<TextView>(R.id.tv_user_name).text.toString())
    }

    @Test
    fun theDataReloadsEveryFifteenMinutes() {
        // Replacing the computation scheduler with a TestScheduler makes any timer on it fire only
        // when the clock is advanced.
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            // The screen is opened after the handler is installed, so its reload timer runs on the
            // test clock.
            val activity = open(1)
            CommonApiWapper.getInstance().remoteTerminalControl(JsonObject().apply { addProperty("deviceId", 1010); addProperty("val", 1) }).blockingFirst()
            clock.advanceTimeBy(14, TimeUnit.MINUTES)
            // Pending main-thread work runs once. A reload that fired early would already show
            // "空调=1" at the check below.
            waitUntil { true }
            assertEquals("空调=0", tiles(activity, R.id.rcy_terminal_list_view)[0])
            // At 14 plus 1 minutes, the 15-minute reload fires and picks up the switch made above.
            clock.advanceTimeBy(1, TimeUnit.MINUTES)
            waitUntil { tiles(activity, R.id.rcy_terminal_list_view)[0] == "空调=1" }
        } finally {
            // This runs in finally, so later tests get the real schedulers even when an assertion
            // fails.
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun offlineOutranksAlarmAndAlarmOutranksOnline() {
        // Each open adds its own controller, so both stations' screens are torn down after the
        // test. Station 5 must read 离线 and station 2 must read 正常.
        assertEquals("离线", text(open(5), R.id.iv_station_status_hint))
        assertEquals("正常", text(open(2), R.id.iv_station_status_hint))
    }

    @Test
    fun aDisabledTileOnlyToasts() {
        val activity = open(1)
        // The fourth environment tile is "火警=--" from the first test's list.
        list(activity, R.id.rcy_environment_list_view).getChildAt(3).performClick()
        assertEquals("该设备已禁用", ShadowToast.getTextOfLatestToast())
        // Clearing the toasts means the next assertion can only pass on a new toast from the
        // terminal tile.
        ShadowToast.reset()
        // The fourth terminal tile is "除湿机=--".
        list(activity, R.id.rcy_terminal_list_view).getChildAt(3).performClick()
        assertEquals("该设备已禁用", ShadowToast.getTextOfLatestToast())
        // Reading the queue consumes it. No chart screen may have been started by either tap.
        assertTrue(started().none { it.component!!.shortClassName == ".mvp.view.StationInfoChartActivity" })
    }
}
