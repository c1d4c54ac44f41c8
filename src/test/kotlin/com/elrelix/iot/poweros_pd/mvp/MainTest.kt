/*
 * Tests the main screen's tab switching and exit flow, with the admin logged in and the stub
 * server reset. The Tabs helper picks out each tab's view among the content area's children by a
 * view id only that tab's layout has. It also finds the single visible child, so tests can check
 * that tabs are made once and then hidden or shown, not rebuilt. A posted ReplaceFragmentEvent
 * also switches tabs, and its bundle reaches a newly made stations tab. Back asks before exiting,
 * and confirming ends every open activity and the process.
 */
package com.elrelix.iot.poweros_pd.mvp

import com.elrelix.iot.poweros_pd.logInAsAdmin
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.event.ReplaceFragmentEvent
import com.elrelix.iot.poweros_pd.exitStatusOf
import com.elrelix.iot.poweros_pd.fragment.view.HomeFragment
import com.elrelix.iot.poweros_pd.fragment.view.StationFragment
import com.elrelix.iot.poweros_pd.mvp.view.LoginActivity
import com.elrelix.iot.poweros_pd.waitUntil
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class MainTest {
    private val server = StubServer.shared()

    @Before
    fun loggedIn() {
        server.reset()
        logInAsAdmin()
    }

    private fun open() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** The tab views in the content area, each found by a view only its layout has. */
    private class Tabs(activity: MainActivity) {
        val content = activity.findViewById<ViewGroup>(R.id.content)
        // single throws unless exactly one child holds the marker, so it also checks that each tab
        // exists once.
        fun of(marker: Int) = (0 until content.childCount).map { content.getChildAt(it) }.single { it.findViewById<View>(marker) != null }
        val home get() = of(R.id.rcy_warn_list_view)
        val stations get() = of(R.id.tv_count_station_num)
        val mine get() = of(R.id.tv_user_name)
        // Likewise exactly one child may be visible at a time.
        fun shown() = (0 until content.childCount).map { content.getChildAt(it) }.single { it.visibility == View.VISIBLE }
    }

    @Test
    fun radioButtonsMakeEachTabOnceThenHideAndShowIt() {
        val activity = open()
        val tabs = Tabs(activity)
        // Only the home tab exists at start.
        assertEquals(1, tabs.content.childCount)
        assertSame(tabs.home, tabs.shown())

        activity.findViewById<RadioButton>(R.id.stationRadio).performClick()
        val stations = tabs.stations
        assertSame(stations, tabs.shown())
        activity.findViewById<RadioButton>(R.id.mineRadio).performClick()
        assertSame(tabs.mine, tabs.shown())
        activity.findViewById<RadioButton>(R.id.homeRadio).performClick()
        assertSame(tabs.home, tabs.shown())
        activity.findViewById<RadioButton>(R.id.stationRadio).performClick()
        // Three children after revisiting stations means the earlier tabs were reused, not made
        // again.
        assertEquals(3, tabs.content.childCount)
        assertSame(stations, tabs.shown())
    }

    @Test
    fun replaceFragmentEventSwitchesTabsAndItsBundleReachesANewStationsTab() {
        val activity = open()
        val tabs = Tabs(activity)
        // isOnline false asks for all stations, so the new tab lists seven instead of the default
        // five online ones.
        val all = Bundle().apply { putBoolean("isOnline", false) }
        // Posting on the default bus switches tabs and checks the matching radio button.
        EventBus.getDefault().post(ReplaceFragmentEvent(StationFragment.javaClass.name, all))
        assertTrue(activity.findViewById<RadioButton>(R.id.stationRadio).isChecked)
        val stations = tabs.stations
        assertSame(stations, tabs.shown())
        waitUntil { stations.findViewById<TextView>(R.id.tv_count_station_num).text == "共7个站房已展示完" }

        EventBus.getDefault().post(ReplaceFragmentEvent(HomeFragment.javaClass.name, Bundle()))
        assertTrue(activity.findViewById<RadioButton>(R.id.homeRadio).isChecked)
        assertSame(tabs.home, tabs.shown())
        // Home already existed and stations was added, so there are two children.
        assertEquals(2, tabs.content.childCount)
    }

    @Test
    fun backAsksToExitAndConfirmingEndsEveryActivity() {
        // A login screen stays open underneath, to show that confirming finishes it too.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val activity = open()
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("确定要退出应用吗？", shadowOf(dialog).message.toString())
        // Cancelling keeps the app.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelling dismisses the dialog and leaves the activity running.
        assertTrue(!activity.isFinishing && !dialog.isShowing)

        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        val again = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // exitStatusOf captures the status the confirm's exit passes.
        val status = exitStatusOf {
            again.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(0, status)
        assertTrue(login.isFinishing && activity.isFinishing)
    }
}
