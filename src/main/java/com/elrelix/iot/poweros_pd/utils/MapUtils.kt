package com.elrelix.iot.poweros_pd.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.elrelix.iot.poweros_pd.application.AppApplication

/**
 * 第三方地图导航：判断地图 App 是否安装，并用各自公开的 URI 打开路线规划。
 * 坐标为高德地图所用的 GCJ-02 坐标；起点经纬度都为 0 时由地图 App 取当前位置。
 */

private const val GD_MAP_PACKAGE = "com.autonavi.minimap"
private const val BAIDU_MAP_PACKAGE = "com.baidu.BaiduMap"
private const val TENCENT_MAP_PACKAGE = "com.tencent.map"

fun isGdMapInstalled(): Boolean {
    return isInstalled(GD_MAP_PACKAGE)
}

fun isBaiduMapInstalled(): Boolean {
    return isInstalled(BAIDU_MAP_PACKAGE)
}

fun isTencentMapInstalled(): Boolean {
    return isInstalled(TENCENT_MAP_PACKAGE)
}

private fun isInstalled(packageName: String): Boolean {
    return try {
        AppApplication.instance().packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/**
 * 高德地图路线规划（驾车）
 */
fun openGaoDeNavi(context: Context, slat: Double, slon: Double, sname: String?,
                  dlat: Double, dlon: Double, dname: String?) {
    val builder = Uri.Builder().scheme("androidamap").authority("route")
            .appendQueryParameter("sourceApplication", context.packageName)
    if (hasStart(slat, slon)) {
        builder.appendQueryParameter("slat", slat.toString())
                .appendQueryParameter("slon", slon.toString())
                .appendQueryParameter("sname", sname.orEmpty())
    }
    builder.appendQueryParameter("dlat", dlat.toString())
            .appendQueryParameter("dlon", dlon.toString())
            .appendQueryParameter("dname", dname.orEmpty())
            // dev=0: the coordinates are already GCJ-02; t=0: driving.
            .appendQueryParameter("dev", "0")
            .appendQueryParameter("t", "0")
    startMap(context, builder.build(), GD_MAP_PACKAGE)
}

/**
 * 百度地图路线规划（驾车）
 */
fun openBaiDuNavi(context: Context, slat: Double, slon: Double, sname: String?,
                  dlat: Double, dlon: Double, dname: String?) {
    val builder = Uri.Builder().scheme("baidumap").authority("map").path("direction")
    if (hasStart(slat, slon)) {
        builder.appendQueryParameter("origin", "name:${sname.orEmpty()}|latlng:$slat,$slon")
    }
    builder.appendQueryParameter("destination", "name:${dname.orEmpty()}|latlng:$dlat,$dlon")
            .appendQueryParameter("coord_type", "gcj02")
            .appendQueryParameter("mode", "driving")
            .appendQueryParameter("src", context.packageName)
    startMap(context, builder.build(), BAIDU_MAP_PACKAGE)
}

/**
 * 腾讯地图路线规划（驾车）
 */
fun openTencentMap(context: Context, slat: Double, slon: Double, sname: String?,
                   dlat: Double, dlon: Double, dname: String?) {
    val builder = Uri.Builder().scheme("qqmap").authority("map").path("routeplan")
            .appendQueryParameter("type", "drive")
    if (hasStart(slat, slon)) {
        builder.appendQueryParameter("from", sname.orEmpty())
                .appendQueryParameter("fromcoord", "$slat,$slon")
    } else {
        builder.appendQueryParameter("fromcoord", "CurrentLocation")
    }
    builder.appendQueryParameter("to", dname.orEmpty())
            .appendQueryParameter("tocoord", "$dlat,$dlon")
            .appendQueryParameter("referer", context.packageName)
    startMap(context, builder.build(), TENCENT_MAP_PACKAGE)
}

private fun hasStart(slat: Double, slon: Double): Boolean {
    return slat != 0.0 || slon != 0.0
}

private fun startMap(context: Context, uri: Uri, packageName: String) {
    val intent = Intent(Intent.ACTION_VIEW, uri).setPackage(packageName)
    if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent)
}
