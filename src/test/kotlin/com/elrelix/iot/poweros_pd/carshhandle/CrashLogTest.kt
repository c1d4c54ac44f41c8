/*
 * Feeds exceptions to the app's default uncaught-exception handler under a shadowed network state.
 * It then checks today's crash log file and the CrashReport log tag: offline crashes are appended
 * to the day's file in order, online ones leave no file, and the handler must return without
 * exiting the process.
 */
package com.elrelix.iot.poweros_pd.carshhandle

import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.elrelix.iot.poweros_pd.constant.EXCEPTIONLOG_PATH
import com.elrelix.iot.poweros_pd.exitStatusOf
import com.elrelix.iot.poweros_pd.utils.getUserTag
import com.elrelix.iot.poweros_pd.utils.getVersionCode
import com.elrelix.iot.poweros_pd.utils.getVersionName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class CrashLogTest {
    private val app = RuntimeEnvironment.getApplication()
    private val log = File(EXCEPTIONLOG_PATH, "crash-" + SimpleDateFormat("yyyyMMdd").format(Date()) + ".log")

    @Before
    fun noLogYet() {
        // Starts each test without today's file, so entry counts and the existence check see only
        // this test's crashes.
        log.delete()
    }

    private fun network(connected: Boolean) {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        // A null active network stands for offline.
        shadowOf(manager).setActiveNetworkInfo(if (!connected) null else ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    }

    /** Hands the exception to the handler installed at start, as the JVM does for an uncaught one. */
    private fun crash(e: Throwable) {
        // An exit call inside the handler is caught and returned as its status; null means the
        // handler went on without exiting.
        val status = exitStatusOf {
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), e)
        }
        assertNull(status)
    }

    @Test
    fun offlineCrashesAreAppendedToTheDayLogBeforeTheReporterGoesOn() {
        network(false)
        crash(IllegalStateException("first"))
        crash(IllegalArgumentException("second"))
        val text = log.readText()
        // Each entry opens with a header line of the crash time and then the arrow, so two matches
        // mean two entries.
        val entry = Regex("""\d{4}-\d\d-\d\d \d\d:\d\d:\d\d=================>\n""")
        assertEquals(2, entry.findAll(text).count())
        assertTrue(text.contains("java.lang.IllegalStateException: first\n\tat "))
        // The first crash's text comes before the second's, so the second was appended rather than
        // written over the first.
        assertTrue(text.indexOf("first") < text.indexOf("java.lang.IllegalArgumentException: second"))
        val reported = "crash in version ${getVersionName(app)}-${getVersionCode(app)} for user ${getUserTag(app)}"
        // The reporter logs one line per crash with version name, version code and user tag,
        // offline as well.
        assertEquals(2, ShadowLog.getLogsForTag("CrashReport").count { it.msg == reported })
    }

    @Test
    fun onlineCrashWritesNoLog() {
        network(true)
        crash(IllegalStateException("online"))
        assertFalse(log.exists())
        assertEquals(1, ShadowLog.getLogsForTag("CrashReport").size)
    }
}
