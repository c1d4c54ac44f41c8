package com.elrelix.iot.poweros_pd

import android.os.Looper
import com.elrelix.iot.poweros_pd.apiWapper.CommonApiWapper
import com.elrelix.iot.poweros_pd.utils.saveToken
import com.elrelix.iot.poweros_pd.utils.saveUser
import com.google.gson.JsonObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.security.Permission

/**
 * Runs the main looper until the condition holds, while the app's background threads and the
 * backend stand-in work in real time.
 */
fun waitUntil(seconds: Int = 10, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in $seconds s" }
        Thread.sleep(20)
    }
}

/** Logs in as admin through the app's own API call and keeps user and token as the login screen does. */
fun logInAsAdmin() {
    val app = RuntimeEnvironment.getApplication()
    val login = JsonObject().apply { addProperty("account", "admin"); addProperty("password", "123456") }
    val user = CommonApiWapper.getInstance().doLogin(login).blockingFirst()
    saveUser(app, user)
    saveToken(app, user.token!!)
}

class ExitCalled(val status: Int) : SecurityException("exit $status")

/**
 * Runs the block and returns the status it asked the process to exit with, or null; the JVM of
 * the tests is kept.
 */
fun exitStatusOf(block: () -> Unit): Int? {
    @Suppress("DEPRECATION")
    System.setSecurityManager(object : SecurityManager() {
        override fun checkPermission(perm: Permission) {}
        override fun checkExit(status: Int) = throw ExitCalled(status)
    })
    try {
        block()
    } catch (e: ExitCalled) {
        return e.status
    } finally {
        @Suppress("DEPRECATION")
        System.setSecurityManager(null)
    }
    return null
}
