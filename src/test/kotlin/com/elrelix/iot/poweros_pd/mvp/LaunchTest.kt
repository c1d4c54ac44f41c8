/*
 * Tests the splash screen: the privacy dialog on first launch, the two storage permission
 * requests, the update check and the delayed hand-off to login. Robolectric records each
 * permission request as an activity started for a result. answerPermissions replies to each in
 * turn with a grant, and the splash goes on only after these replies. A stored isFirstLaunch flag
 * of true skips the privacy dialog in the later tests. Three refusals exit the process, and
 * leaving early must cancel the delayed start of the next screen.
 */
package com.elrelix.iot.poweros_pd.mvp

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Button
import android.widget.TextView
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.exitStatusOf
import com.elrelix.iot.poweros_pd.mvp.view.LoginActivity
import com.elrelix.iot.poweros_pd.utils.SharedPreferencesUtil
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
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val server = StubServer.shared()

    @Before
    fun resetServer() = server.reset()

    private fun launch() = Robolectric.buildActivity(APPLaunchActivity::class.java).setup().get()

    /**
     * The privacy dialog is an AlertDialog, so the cast lets tests find its buttons and text.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * Answers the two storage permission requests in turn, as the system's permission screen does,
     * checking what each one asks.
     */
    private fun answerPermissions(activity: APPLaunchActivity) {
        // Read is asked before write, each in its own request; a different order fails the
        // assertion.
        for (permission in listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val request = shadowOf(activity).nextStartedActivityForResult
            val asked = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)
            assertArrayEquals(arrayOf(permission), asked)
            // Reply as the permission screen would, with the names asked and a matching grant.
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(PackageManager.PERMISSION_GRANTED)))
        }
        // No third request may follow the two storage permissions.
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun agreeingStoresTheFlagAsksBothPermissionsAndEndsTheSplash() {
        val activity = launch()
        val privacy = latestDialog()
        assertTrue(privacy.findViewById<TextView>(R.id.tv_con1).text.contains("《隐私权政策》"))
        privacy.findViewById<Button>(R.id.btn_agree).performClick()
        // Agreeing stores the flag as true before the permission requests start.
        assertTrue(SharedPreferencesUtil.instance(activity).getBoolean("isFirstLaunch"))
        answerPermissions(activity)
        waitUntil { activity.isFinishing }
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // Setting up the login screen from the started intent checks that it opens with that
        // intent.
        Robolectric.buildActivity(LoginActivity::class.java, next).setup()
    }

    @Test
    fun disagreeingThreeTimesExitsTheApp() {
        val activity = launch()
        // Each refusal shows a new dialog, so the latest one is fetched again for every click.
        latestDialog().findViewById<Button>(R.id.btn_disagree).performClick()
        latestDialog().findViewById<Button>(R.id.btn_disagree).performClick()
        val third = latestDialog()
        val status = exitStatusOf { third.findViewById<Button>(R.id.btn_disagree).performClick() }
        assertEquals(0, status)
        assertTrue(activity.isFinishing)
        // The flag stays false after the refusals.
        assertFalse(SharedPreferencesUtil.instance(activity).getBoolean("isFirstLaunch"))
    }

    @Test
    fun aNewerVersionOnTheServerOffersTheUpdate() {
        server.setAppVersion(12)
        // Storing the flag as true skips the privacy dialog, so the permission requests come
        // first.
        SharedPreferencesUtil.instance(RuntimeEnvironment.getApplication()).put("isFirstLaunch", true)
        val activity = launch()
        answerPermissions(activity)
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).title?.contains("版本更新提醒") } == true }
        // While an update is offered the splash stays open.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun leavingTheSplashEarlyOpensNothingLater() {
        SharedPreferencesUtil.instance(RuntimeEnvironment.getApplication()).put("isFirstLaunch", true)
        val controller = Robolectric.buildActivity(APPLaunchActivity::class.java).setup()
        answerPermissions(controller.get())
        controller.get().onBackPressed()
        controller.pause().stop().destroy()
        // The splash would have ended after its three seconds.
        val end = System.currentTimeMillis() + 4000
        waitUntil { System.currentTimeMillis() > end }
        // Drains every recorded start; none may name a screen after the splash was left.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        assertEquals(emptyList<String>(), started.mapNotNull { it.component?.className })
    }
}
