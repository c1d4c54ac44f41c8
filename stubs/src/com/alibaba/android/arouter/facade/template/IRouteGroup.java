// Stand-in for ARouter's IRouteGroup (com.alibaba.android.arouter). The published ARouter is an AAR
// that finds its route tables by scanning the APK's dex files, which a JVM host has not, and needs the
// old support library; so this project carries its own small router in stubs/.
package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

/** A route table of one group ("routes.ARouter$$Group$$<group>"): puts its routes into the atlas. */
public interface IRouteGroup {
    void loadInto(Map<String, RouteMeta> atlas);
}
