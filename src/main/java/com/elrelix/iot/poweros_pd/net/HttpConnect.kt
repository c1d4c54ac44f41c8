package com.elrelix.iot.poweros_pd.net

/**
 * 服务器地址
 */
const val ServerIp:String = "203.0.113.10"
/**
 * 服务器地址+端口
 */
const val IP:String = "203.0.113.10:8095"

/**
 * The system property "poweros.server" points the app at another server, e.g. a local one.
 */
val baseUrl:String get() = "http://${System.getProperty("poweros.server", IP)}/pdffzxt/"

/**
 * 服务器端口
 */
const val Host = 8095

val ip:String get() = "$ServerIp:$Host"

/**
 * WebRTC服务器地址
 */
const val SRS_SERVER_HTTP = "203.0.113.10:2937"

/**
 * The system property "poweros.srs" points the player at another WebRTC server.
 */
val webRTCServrUrl:String get() = "http://${System.getProperty("poweros.srs", SRS_SERVER_HTTP)}"

/**
 * 隐私政策
 */
const val YSZCUrl:String = "http://203.0.113.10:8095/pdffzxt/privacy.html"
