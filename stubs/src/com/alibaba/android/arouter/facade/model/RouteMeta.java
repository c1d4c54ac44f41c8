// Stand-in for ARouter's RouteMeta (com.alibaba.android.arouter). The published ARouter is an AAR that
// finds its route tables by scanning the APK's dex files, which a JVM host has not, and needs the old
// support library; so this project carries its own small router in stubs/.
package com.alibaba.android.arouter.facade.model;

import com.alibaba.android.arouter.facade.enums.RouteType;

import java.util.Map;

/** One entry of a route table: the activity class a path leads to. */
public class RouteMeta {
    private final Class<?> destination;

    private RouteMeta(Class<?> destination) {
        this.destination = destination;
    }

    /**
     * Called by the group tables. Every route of this app leads to an activity, and the parameter
     * types, priority and extra flags are the injectors' business, so only the class is kept.
     */
    public static RouteMeta build(RouteType type, Class<?> destination, String path, String group,
            Map<String, Integer> paramsType, int priority, int extra) {
        return new RouteMeta(destination);
    }

    public Class<?> getDestination() {
        return destination;
    }
}
