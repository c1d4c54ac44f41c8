/*
 * Exercises the app-update download screen with Robolectric. It fetches the APK over HTTP from a
 * stub server, saves it under the download folder and offers it to the package installer through a
 * content URI. setUp resets the shared server, reports a Wi-Fi connection, points external storage
 * at the app's SD path and registers an installer activity so the install intent resolves. Tests
 * cover a plain download and a failed download retried against a second server once its file
 * exists. They also cover the mobile-network prompt and the back key. installed waits for both the
 * finished hint and the install start before checking bytes and URI.
 */
package com.elrelix.iot.poweros_pd.mvp

import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.constant.DOWNLOAD_PATH
import com.elrelix.iot.poweros_pd.constant.SDpath
import com.elrelix.iot.poweros_pd.exitStatusOf
import com.elrelix.iot.poweros_pd.mvp.view.AppDownloadActivity
import com.elrelix.iot.poweros_pd.waitUntil
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File
import java.nio.file.Files
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class AppDownloadTest {
    private val server = StubServer.shared()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The APK MIME type; the installer's intent filter and the install intent both use it.
     */
    private val apk = "application/vnd.android.package-archive"

    @Before
    fun setUp() {
        server.reset()
        // Wi-Fi by default, so no mobile-network prompt appears; the last test switches to mobile.
        network(ConnectivityManager.TYPE_WIFI)
        // A device's storage stays where the app read it at start; the host gives each test another.
        ShadowEnvironment.setExternalStorageDirectory(File(SDpath).toPath())
        // The device's package installer, which opens APKs.
        val installer = ComponentName("com.android.packageinstaller", "InstallStart")
        // Registering an activity with an ACTION_VIEW filter for the APK type makes the install
        // intent resolve on the shadow package manager.
        shadowOf(app.packageManager).addActivityIfNotPresent(installer)
        shadowOf(app.packageManager).addIntentFilterForActivity(installer, IntentFilter(Intent.ACTION_VIEW, apk))
    }

    private fun network(type: Int) {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A connected network of the given type, subtype 0 and available, as the screen's network
        // check sees it.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED))
    }

    /** The download screen as the update dialog's confirm starts it through the router. */
    private fun open(url: String) = Robolectric.buildActivity(AppDownloadActivity::class.java,
        Intent(app, AppDownloadActivity::class.java).putExtra("url", url)).setup().get()

    private fun text(activity: AppDownloadActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun shown(activity: AppDownloadActivity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    /** Waits for the download to finish and checks the saved file and the install offer. */
    private fun installed(activity: AppDownloadActivity, bytes: ByteArray) {
        // The hint shows once all bytes have arrived; the install is offered once they are saved.
        waitUntil { text(activity, R.id.tv_loading_hint) == "下载完成" && shadowOf(app).peekNextStartedActivity() != null }
        // The saved copy must equal the bytes the server served.
        val saved = File(DOWNLOAD_PATH + "powerOS_pd.apk")
        assertArrayEquals(bytes, saved.readBytes())
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals(apk, install.type)
        assertEquals("content://com.elrelix.iot.poweros_pd.fileProvider/download/cecc/poweros_pd/downloads/powerOS_pd.apk",
            install.data.toString())
        // Reading the install URI back through the content resolver proves the provider maps it to
        // the saved file.
        assertArrayEquals(bytes, app.contentResolver.openInputStream(install.data!!)!!.readBytes())
    }

    private fun back(activity: AppDownloadActivity) {
        // Reset toasts so the caller reads only the toast this back press produced.
        ShadowToast.reset()
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
    }

    @Test
    fun downloadsTheUpdateWithProgressAndOffersTheInstall() {
        val activity = open("http://127.0.0.1:${server.port()}/files/powerOS_pd.apk")
        installed(activity, File("stubs/files/powerOS_pd.apk").readBytes())
        // The stub file is small enough that both sizes read 0.0M.
        assertEquals("0.0M/0.0M", text(activity, R.id.tv_filesize))
        assertFalse(shown(activity, R.id.btn_again))
    }

    @Test
    fun aFailedDownloadShowsTheRetryWhichDownloadsAgain() {
        // A second server on a temporary copy of the backend data, so files can be added to it
        // without touching the shared stubs folder.
        val dir = Files.createTempDirectory("stubserver").toFile()
        File("stubs/backend-data.json").copyTo(File(dir, "backend-data.json"))
        val other = StubServer.start(File(dir, "backend-data.json"))
        try {
            // The update file is not on this server yet.
            val activity = open("http://127.0.0.1:${other.port()}/files/powerOS_pd.apk")
            waitUntil { shown(activity, R.id.btn_again) }
            // A failed download shows the error hint and the retry button, while the loading hint
            // keeps its "downloading" text.
            assertEquals("哎呀！下载出错了！", text(activity, R.id.tv_hint_content))
            assertTrue(shown(activity, R.id.tv_hint_content))
            assertEquals("正在下载", text(activity, R.id.tv_loading_hint))

            // 3 × 1024 × 1024 = 3,145,728 bytes, shown as 3.0M below; the fixed seed makes the
            // content the same on each run.
            val bytes = Random(8).nextBytes(3 * 1024 * 1024)
            File(dir, "files").mkdirs()
            File(dir, "files/powerOS_pd.apk").writeBytes(bytes)
            activity.findViewById<View>(R.id.btn_again).performClick()
            // Keys are held until the download's result reaches the main looper.
            back(activity)
            // While the retry runs, back only toasts that the download is still in progress and
            // keeps the screen open.
            assertEquals("正在努力下载中，请稍等。。。", ShadowToast.getTextOfLatestToast())
            assertFalse(activity.isFinishing)
            installed(activity, bytes)
            assertEquals("3.0M/3.0M", text(activity, R.id.tv_filesize))
            assertFalse(shown(activity, R.id.btn_again))
            assertFalse(shown(activity, R.id.tv_hint_content))
        } finally {
            // Stop the second server and delete its folder even if an assertion failed.
            other.stop()
            dir.deleteRecursively()
        }
    }

    @Test
    fun onAMobileNetworkAsksFirstAndDoubleBackExits() {
        network(ConnectivityManager.TYPE_MOBILE)
        val url = "http://127.0.0.1:${server.port()}/files/powerOS_pd.apk"
        val declined = open(url)
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("当前为移动网络是否继续？", shadowOf(ask).message)
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Declining the mobile-network prompt finishes the screen without downloading.
        assertTrue(declined.isFinishing)

        val activity = open(url)
        // Confirming the prompt on a fresh screen starts the download.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        installed(activity, File("stubs/files/powerOS_pd.apk").readBytes())
        back(activity)
        // After the download, the first back press only toasts a prompt to press again.
        assertEquals("再按一次退出运维服务", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // The second back press exits the process with status 0, which exitStatusOf captures.
        assertEquals(0, exitStatusOf { back(activity) })
        assertTrue(activity.isFinishing)
    }
}
