/*
 * Exercises WebActivity as it is reached from the launch screen's privacy dialog, from the login
 * screen's privacy link, and from an intent whose bundle extra holds a url. Each test takes the
 * web view from agentWeb.webCreator and checks where it sits and how it is configured. Each then
 * checks the URL it loaded. Two tests record a history by hand and check that back, through the
 * key or the title-bar button, first returns to the policy page and only then finishes the screen.
 * The third checks that the page's WebViewClient sends a bugly link to an outside ACTION_VIEW
 * intent.
 */
package com.elrelix.iot.poweros_pd.mvp

import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.mvp.view.LoginActivity
import com.elrelix.iot.poweros_pd.mvp.view.WebActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    private val server = StubServer.shared()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun resetServer() = server.reset()

    private fun open(intent: Intent) = Robolectric.buildActivity(WebActivity::class.java, intent).setup()

    /** Opens the screen that the app started last, which must be the web page. */
    private fun openStarted(): ActivityController<WebActivity> {
        // nextStartedActivity removes the intent it returns, so each started intent is read once.
        // The final null check relies on this.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        return open(intent)
    }

    /** The page's web view, checked to sit inside web_linear with the zoom settings applied. */
    private fun WebActivity.page(): WebView {
        // agentWeb!! throws if the activity has not created it during setup.
        val web = agentWeb!!.webCreator.get()
        var parent = web.parent as View?
        while (parent != null && parent.id != R.id.web_linear) parent = parent.parent as? View
        assertEquals(findViewById<View>(R.id.web_linear), parent)
        with(web.settings) {
            assertTrue(useWideViewPort && loadWithOverviewMode && builtInZoomControls && supportZoom())
        }
        return web
    }

    /**
     * The host's web view fetches nothing, so the history the page would build is recorded by hand:
     * the loaded page, then a link followed inside it.
     */
    private fun WebView.followLink(url: String) {
        shadowOf(this).pushEntryToHistory(shadowOf(this).lastLoadedUrl)
        shadowOf(this).pushEntryToHistory(url)
    }

    private fun WebActivity.pressBack() {
        // Both down and up are sent, as a real key press would send them.
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    @Test
    fun privacyDialogLinkShowsThePolicyAndTheBackKeyStepsBackThenCloses() {
        Robolectric.buildActivity(APPLaunchActivity::class.java).setup()
        val text = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_con1)
        (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java).single().onClick(text)
        val controller = openStarted()
        val activity = controller.get()
        val web = activity.page()
        assertEquals("http://203.0.113.10:8095/app/privacy.html", shadowOf(web).lastLoadedUrl)

        web.followLink("http://localhost/next.html")
        activity.pressBack()
        // The first back goes one step back in the recorded history instead of closing the screen.
        assertEquals("http://203.0.113.10:8095/app/privacy.html", web.url)
        assertFalse(activity.isFinishing)
        activity.pressBack()
        // With the history back at its first entry, a second back finishes the activity.
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
        // After destroy, the web view has been detached from its parent.
        assertEquals(null, web.parent)
    }

    @Test
    fun loginPrivacyLinkShowsThePolicyAndTheBackButtonStepsBackThenCloses() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.tv_privacy_policy).performClick()
        val activity = openStarted().get()
        val web = activity.page()
        assertEquals("http://203.0.113.10:8095/docs/privacy.html", shadowOf(web).lastLoadedUrl)

        web.followLink("http://localhost/next.html")
        val back = activity.findViewById<View>(R.id.im_base_back)
        back.performClick()
        assertEquals("http://203.0.113.10:8095/docs/privacy.html", web.url)
        assertFalse(activity.isFinishing)
        back.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun urlInTheBundleExtraIsShownAndBuglyLinksGoToAnOutsideViewerInstead() {
        val bundle = Bundle().apply { putString("url", "http://localhost/page.html") }
        // The url sits inside a Bundle stored under the extra "bundle", not directly as an extra.
        val activity = open(Intent(app, WebActivity::class.java).putExtra("bundle", bundle)).get()
        val web = activity.page()
        assertEquals("http://localhost/page.html", shadowOf(web).lastLoadedUrl)

        val client = shadowOf(web).webViewClient
        // true means the web view does not load this link, and the app starts an outside viewer
        // for it instead.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://localhost/bugly/report.html"))
        val viewer = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("http://localhost/bugly/report.html", viewer.dataString)
        client.shouldOverrideUrlLoading(web, "http://localhost/other.html")
        // An ordinary link starts no activity. Its return value is not checked.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
