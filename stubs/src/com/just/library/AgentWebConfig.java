// Stand-in for AgentWeb (com.just.library), a WebView wrapper that is not served on Maven Central.
// It puts a real android.webkit.WebView into the given parent, with the given client and a thin
// progress bar, loads the URL, and steps back through the page history on the back key.
package com.just.library;

import android.content.Context;

import java.io.File;

public final class AgentWebConfig {
    /** Where the platform WebView keeps its HTTP cache inside the app's cache folder. */
    private static final String[] WEBVIEW_CACHE_DIRS = {"WebView", "org.chromium.android_webview"};

    private AgentWebConfig() {
    }

    /** Deletes the WebView's cache files of this app. */
    public static void clearDiskCache(Context context) {
        for (String name : WEBVIEW_CACHE_DIRS) {
            delete(new File(context.getCacheDir(), name));
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
