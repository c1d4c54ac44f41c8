/*
 * Tests the login screen against the shared stub server, typing into its fields and ticking its
 * boxes through the login extension. Success stores the user and token, finishes the screen and
 * starts the main screen; with remember ticked, a new login screen comes back filled in. Blank
 * fields and an unticked privacy box are expected to stop the login before any request. Wrong
 * credentials show the server's message, and a base URL on a closed port shows the network failure
 * message. The last test checks that calls made through the shared API wrapper after login are
 * recorded under the user who logged in.
 */
package com.elrelix.iot.poweros_pd.mvp

import android.os.Looper
import android.text.InputType
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.apiWapper.CommonApiWapper
import com.elrelix.iot.poweros_pd.mvp.view.LoginActivity
import com.elrelix.iot.poweros_pd.net.baseUrl
import com.elrelix.iot.poweros_pd.utils.getToken
import com.elrelix.iot.poweros_pd.utils.getUser
import com.elrelix.iot.poweros_pd.utils.saveToken
import com.elrelix.iot.poweros_pd.utils.saveUser
import com.elrelix.iot.poweros_pd.waitUntil
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val server = StubServer.shared()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun resetServer() = server.reset()

    private fun open() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    /** Types the credentials, ticks the boxes and taps login, as a user does. */
    private fun LoginActivity.login(account: String, password: String, privacy: Boolean = true, remember: Boolean = false) {
        findViewById<EditText>(R.id.et_phone).setText(account)
        findViewById<EditText>(R.id.et_pwd).setText(password)
        findViewById<CheckBox>(R.id.ckbox_privacy).isChecked = privacy
        findViewById<CheckBox>(R.id.is_save_pwd).isChecked = remember
        findViewById<View>(R.id.btn_login).performClick()
    }

    @Test
    fun goodCredentialsSaveUserAndTokenAndOpenTheMainScreen() {
        val activity = open()
        activity.login("admin", "123456", remember = true)
        waitUntil { activity.isFinishing }
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast())
        val user = getUser(app)!!
        assertEquals("管理员", user.userName)
        assertEquals("运维检修部", user.CDGName)
        // The stored user also holds the password that was typed.
        assertEquals("123456", user.password)
        assertNotNull(getToken(app))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // Setting up the main screen from the started intent checks that it opens with what the
        // login passed.
        Robolectric.buildActivity(MainActivity::class.java, next).setup()

        // Remembered: the next login screen is filled in.
        val again = open()
        assertEquals("admin", again.findViewById<EditText>(R.id.et_phone).text.toString())
        assertEquals("123456", again.findViewById<EditText>(R.id.et_pwd).text.toString())
        assertTrue(again.findViewById<CheckBox>(R.id.is_save_pwd).isChecked)
    }

    @Test
    fun missingFieldsOrUncheckedPrivacyStopBeforeTheServer() {
        val activity = open()
        // A password of only spaces counts as missing.
        activity.login("admin", "  ")
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast())
        activity.login("admin", "123456", privacy = false)
        assertEquals("请阅读并同意隐私政策", ShadowToast.getTextOfLatestToast())
        // The privacy row is animated to draw attention to the unticked box.
        assertNotNull(activity.findViewById<View>(R.id.cons_lay_privacy).animation)
        // Idling runs any work the rejected taps posted, so the checks below would see a late
        // finish or start.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        assertNull(getUser(app))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun theEyeShowsAndHidesThePassword() {
        val activity = open()
        val pwd = activity.findViewById<EditText>(R.id.et_pwd)
        val eye = activity.findViewById<View>(R.id.btn_showpwd)
        eye.performClick()
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pwd.inputType)
        assertTrue(eye.isSelected)
        eye.performClick()
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, pwd.inputType)
        assertFalse(eye.isSelected)
    }

    @Test
    fun badCredentialsShowTheServersMessageAndNoServerTheNetworkMessage() {
        val activity = open()
        activity.login("admin", "wrong")
        waitUntil { ShadowToast.getTextOfLatestToast() == "账号或密码错误" }
        assertFalse(activity.isFinishing)
        assertNull(getUser(app))

        // Binding port 0 gets a free port, and use closes the socket, leaving a port nothing
        // listens on.
        val closedPort = ServerSocket(0).use { it.localPort }
        CommonApiWapper.getInstance().setBaseUrl("http://127.0.0.1:$closedPort/pdffzxt/")
        try {
            activity.login("admin", "123456")
            waitUntil { ShadowToast.getTextOfLatestToast() == "网络连接失败！" }
        } finally {
            // Restore the base URL even on failure, since the wrapper instance is shared with
            // later tests.
            CommonApiWapper.getInstance().setBaseUrl(baseUrl)
        }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun laterRequestsCarryTheTokenOfTheUserWhoLoggedIn() {
        val activity = open()
        activity.login("wangwei", "ww2024")
        waitUntil { activity.isFinishing }
        val api = CommonApiWapper.getInstance()
        // Marks alarm 9 as handled through the shared wrapper; blockingFirst waits for the reply
        // on this thread.
        api.setAlarmDeal(JsonObject().apply { addProperty("recID", 9) }).blockingFirst()
        val alarms = api.getAlarmList(JsonObject().apply { addProperty("pageNum", -1) }).blockingFirst()
        // The handling user recorded for alarm 9 is this account's name, so the request carried
        // its token, not the admin's.
        assertEquals("王伟", alarms.first { it.recID == 9 }.dealUser)
        // "Remember" was not ticked: the next login screen starts empty.
        assertEquals("", open().findViewById<EditText>(R.id.et_phone).text.toString())
    }
}
