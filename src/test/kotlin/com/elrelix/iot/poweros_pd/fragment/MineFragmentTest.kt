/*
 * Drives the main screen's mine tab under Robolectric against the shared stub server, with the
 * admin logged in before each test. Each test builds the main activity, clicks the mine radio
 * button and drains the main looper. It then reads the tab's views, clicks the version-update row
 * and waits for the dialog or toast that answers. The update path goes from the server's app
 * version and file, through the update dialog, to the download screen it starts. Logout clears the
 * stored user and returns to login, and a screen destroyed mid-check must drop the late answer
 * without an RxJava error.
 */
package com.elrelix.iot.poweros_pd.fragment

import com.elrelix.iot.poweros_pd.logInAsAdmin
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.mvp.MainActivity
import com.elrelix.iot.poweros_pd.mvp.view.AppDownloadActivity
import com.elrelix.iot.poweros_pd.mvp.view.LoginActivity
import com.elrelix.iot.poweros_pd.utils.getUser
import com.elrelix.iot.poweros_pd.waitUntil
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    private val server = StubServer.shared()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun loggedIn() {
        // Reset before logging in, so each test starts as admin on the server's default data
        // whatever an earlier test set.
        server.reset()
        logInAsAdmin()
    }

    /** The main screen with the mine tab picked by its radio button. */
    private fun mineTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.mineRadio).performClick()
        // Idling runs the work the tab switch posted, so the tab's views are filled before the
        // test reads them.
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    private fun text(main: MainActivity, id: Int) = main.findViewById<TextView>(id).text.toString()

    private fun checkUpdate(main: MainActivity) {
        // Clearing toasts first lets a wait on the latest toast see only this check's answer, not
        // one left by an earlier click.
        ShadowToast.reset()
        main.findViewById<View>(R.id.conlay_version_update).performClick()
    }

    private fun confirm(dialog: AlertDialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling after the click lets the work the confirm button starts, such as starting an
        // activity or finishing, run before the test asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsTheUserOffersANewerVersionAndLogsOut() {
        val main = mineTab()
        assertEquals("管理员", text(main, R.id.tv_user_name))
        assertEquals("运维检修部", text(main, R.id.tv_dept_info))
        assertEquals("1.0.0", text(main, R.id.tv_cur_version))

        // With version 12 on the server the check offers an update, where the default data answers
        // that the app is current, as the second test shows.
        server.setAppVersion(12)
        checkUpdate(main)
        // The check answers off the main thread, so poll until the newest alert dialog carries the
        // update title.
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).title == "powerOS_pd版本更新提醒" } == true }
        val update = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(shadowOf(update).message.contains("告警列表支持挂起"))
        confirm(update)
        val download = shadowOf(app).nextStartedActivity
        assertEquals(AppDownloadActivity::class.java.name, download.component!!.className)
        // The download URL is built from the stub server's own port, so it points back at the same
        // server.
        assertEquals("http://127.0.0.1:${server.port()}/files/powerOS_pd.apk", download.getStringExtra("url"))

        main.findViewById<View>(R.id.tv_exit_account).performClick()
        val logout = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("确定退出账户？", shadowOf(logout).message)
        confirm(logout)
        // Confirming logout removes the stored user, finishes the main screen and starts the login
        // screen.
        assertNull(getUser(app))
        assertTrue(main.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun sameVersionOrNoUrlOffersNothing() {
        val main = mineTab()
        checkUpdate(main)
        waitUntil { ShadowToast.getTextOfLatestToast() == "您的版本已经是最新的" }

        server.setAppVersion(12)
        // A newer version with no file gives a "no update info" toast instead of a dialog.
        server.setAppFile("")
        checkUpdate(main)
        waitUntil { ShadowToast.getTextOfLatestToast() == "未获取到更新信息" }
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun leavingWhileTheUpdateCheckRunsDropsItsAnswer() {
        // Keep the controller, not just the activity, so the test can drive it through pause, stop
        // and destroy.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().findViewById<View>(R.id.mineRadio).performClick()
        val crashes = mutableListOf<Throwable>()
        // Errors RxJava cannot deliver go into this list instead of failing, so an answer aimed at
        // the destroyed screen would show up here.
        RxJavaPlugins.setErrorHandler { crashes += it }
        try {
            checkUpdate(controller.get())
            controller.pause().stop().destroy()
            // The handler must stay installed until the check's answer has had its chance to
            // arrive.
            MainTabs.settle()
        } finally {
            // Restores the default handler even if a step above throws, so later tests do not
            // inherit it.
            RxJavaPlugins.setErrorHandler(null)
        }
        // No collected error and no toast means the answer for the destroyed screen was dropped.
        assertEquals(emptyList<Throwable>(), crashes)
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
