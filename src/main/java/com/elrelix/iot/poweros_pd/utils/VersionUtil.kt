package com.elrelix.iot.poweros_pd.utils

import android.content.Context

/**
 * The installed app's version code and name, from its package info.
 */
fun Context.getVersionCode(): Int {
    return packageManager.getPackageInfo(packageName, 0).versionCode
}

fun Context.getVersionName(): String? {
    return packageManager.getPackageInfo(packageName, 0).versionName
}

@JvmName("versionCodeOf")
fun getVersionCode(context: Context): Int = context.getVersionCode()

@JvmName("versionNameOf")
fun getVersionName(context: Context): String? = context.getVersionName()
