package com.elrelix.iot.poweros_pd

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * Starts the app in its host as a fresh install would: the host creates AppApplication and the
 * manifest's launcher activity, with the backend stand-in on loopback; then prints what the screen
 * shows. Run it with the README's start command; the plain test run skips it by its name.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        StubServer.shared()
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        Robolectric.buildActivity(launcher, launch).setup()
        val dialog = ShadowDialog.getLatestDialog()
        val screen = dialog?.window?.decorView ?: return println("No dialog is shown.")
        println("The screen shows:")
        printTexts(screen)
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
