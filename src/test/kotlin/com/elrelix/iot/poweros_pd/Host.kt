package com.elrelix.iot.poweros_pd

import android.os.Looper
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
