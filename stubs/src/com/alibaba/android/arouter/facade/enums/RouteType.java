// Stand-in for ARouter's RouteType (com.alibaba.android.arouter). The published ARouter is an AAR that
// finds its route tables by scanning the APK's dex files, which a JVM host has not, and needs the old
// support library; so this project carries its own small router in stubs/.
package com.alibaba.android.arouter.facade.enums;

/** What a route leads to; the route tables of this app only name activities. */
public enum RouteType {
    ACTIVITY
}
