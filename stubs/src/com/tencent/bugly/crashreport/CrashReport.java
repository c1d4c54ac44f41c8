// Stand-in for Bugly's CrashReport (com.tencent.bugly.crashreport). Bugly is a crash-report service
// that uploads to its maker's servers, which this project cannot reach or use; this stand-in keeps the
// same local part: the strategy, the crash callback on an uncaught exception, and what is reported.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CrashReport {
    private static final String TAG = "CrashReport";
    /** The crash type passed to the callback for an uncaught Java exception. */
    private static final int CRASH_TYPE_JAVA = 0;

    private static volatile UserStrategy strategy;
    private static boolean handlerInstalled;
    private static String userId;
    private static final List<Throwable> postedExceptions = new ArrayList<>();

    private CrashReport() {
    }

    /**
     * Keeps the strategy and, the first time, installs an uncaught exception handler that runs the
     * strategy's callback and then hands the exception on to the handler that was there before.
     * A later call only replaces the strategy.
     */
    public static synchronized void initCrashReport(Context context, UserStrategy userStrategy) {
        strategy = userStrategy;
        if (handlerInstalled) {
            return;
        }
        handlerInstalled = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            reportCrash(e);
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }

    private static void reportCrash(Throwable e) {
        UserStrategy current = strategy;
        Log.e(TAG, "crash in version " + (current == null ? null : current.appVersion)
                + " for user " + userId, e);
        CrashHandleCallback callback = current == null ? null : current.crashHandleCallback;
        if (callback == null) {
            return;
        }
        String type = e.getClass().getName();
        String message = e.getMessage();
        String stack = Log.getStackTraceString(e);
        try {
            callback.onCrashHandleStart(CRASH_TYPE_JAVA, type, message, stack);
            callback.onCrashHandleStart2GetExtraDatas(CRASH_TYPE_JAVA, type, message, stack);
        } catch (Throwable callbackFailure) {
            // A failing callback must not hide the crash from the previous handler.
            Log.e(TAG, "crash callback failed", callbackFailure);
        }
    }

    /** Records an exception the app caught but wants reported. */
    public static void postCatchedException(Throwable e) {
        synchronized (postedExceptions) {
            postedExceptions.add(e);
        }
        Log.w(TAG, "caught exception reported for user " + userId, e);
    }

    /** Records the user that later reports belong to. */
    public static void setUserId(Context context, String id) {
        userId = id;
    }

    /** What the app tells the reporter about itself, and the callback to run on a crash. */
    public static class UserStrategy {
        private String appVersion;
        private CrashHandleCallback crashHandleCallback;

        public UserStrategy(Context context) {
        }

        public void setAppVersion(String version) {
            appVersion = version;
        }

        public void setCrashHandleCallback(CrashHandleCallback callback) {
            crashHandleCallback = callback;
        }
    }

    /** Runs when a crash is being handled; the defaults add nothing to the report. */
    public static class CrashHandleCallback {
        /** Returns extra key/value pairs for the report, or null for none. */
        public Map<String, String> onCrashHandleStart(int crashType, String errorType,
                String errorMessage, String errorStack) {
            return null;
        }

        /** Returns extra bytes for the report, or null for none. */
        public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType,
                String errorMessage, String errorStack) {
            return null;
        }
    }
}
