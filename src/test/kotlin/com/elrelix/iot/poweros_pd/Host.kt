package com.elrelix.iot.poweros_pd

import android.os.Looper
import com.elrelix.iot.poweros_pd.apiWapper.CommonApiWapper
import com.elrelix.iot.poweros_pd.utils.saveToken
import com.elrelix.iot.poweros_pd.utils.saveUser
import com.google.gson.JsonObject
import okhttp3.Interceptor
import okhttp3.Response
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.ConnectException
import java.security.Permission
import java.util.concurrent.ConcurrentHashMap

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

/** Fails the app's requests whose path ends with one of [paths] as a lost connection does. */
private object LostConnection : Interceptor {
    val paths: MutableSet<String> = ConcurrentHashMap.newKeySet()

    init {
        CommonApiWapper.getInstance().addInterceptor(this)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url()
        if (paths.any { url.encodedPath().endsWith(it) }) throw ConnectException("Failed to connect to ${url.host()}")
        return chain.proceed(chain.request())
    }
}

/** Runs the block while the server can't be reached for requests to these paths. */
fun <T> withoutServerFor(vararg paths: String, block: () -> T): T {
    LostConnection.paths.addAll(paths)
    try {
        return block()
    } finally {
        LostConnection.paths.removeAll(paths.toSet())
    }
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
