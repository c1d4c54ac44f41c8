package com.elrelix.iot.poweros_pd.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * Whether a network is connected now.
 */
fun isNetAvailable(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return manager.activeNetworkInfo?.isConnected == true
}

/**
 * Whether the connected network is a mobile one.
 */
fun isMobile(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val info = manager.activeNetworkInfo
    return info != null && info.isConnected && info.type == ConnectivityManager.TYPE_MOBILE
}
