// Stand-in for ARouter's Postcard (com.alibaba.android.arouter). The published ARouter is an AAR that
// finds its route tables by scanning the APK's dex files, which a JVM host has not, and needs the old
// support library; so this project carries its own small router in stubs/.
package com.alibaba.android.arouter.facade;

import android.os.Bundle;
import android.os.Parcelable;

import com.alibaba.android.arouter.launcher.ARouter;

/** A trip to one path with the extras to hand to its activity. */
public final class Postcard {
    private final String path;
    private final Bundle extras = new Bundle();

    public Postcard(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Bundle getExtras() {
        return extras;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Postcard withDouble(String key, double value) {
        extras.putDouble(key, value);
        return this;
    }

    public Postcard withParcelable(String key, Parcelable value) {
        extras.putParcelable(key, value);
        return this;
    }

    /** Starts the route's activity; see ARouter.navigation(Postcard). */
    public Object navigation() {
        return ARouter.getInstance().navigation(this);
    }
}
