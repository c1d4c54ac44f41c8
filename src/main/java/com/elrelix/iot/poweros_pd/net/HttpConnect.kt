package com.elrelix.iot.poweros_pd.net

/**
 * 服务器地址
 */
const val ServerIp:String = "203.0.113.10"
/**
 * 服务器地址+端口
 */
const val IP:String = "203.0.113.10:8095"

val baseUrl:String get() = "http://$IP/pdffzxt/"

/**
 * 服务器端口
 */
const val Host = 8095

val ip:String get() = "$ServerIp:8095"

/**
 * WebRTC服务器地址
 */
const val SRS_SERVER_HTTP = "203.0.113.10:2937"

val webRTCServrUrl:String get() = "http://$SRS_SERVER_HTTP"

/**
 * 隐私政策
 */
const val YSZCUrl:String = "http://203.0.113.10:8095/pdffzxt/privacy.html"
