package com.elrelix.iot.poweros_pd.net

/**
 * 连接超时时间
 */
const val HTTP_REQUEST_CONNECT_TIMEOUT = 10 * 1000L
/**
 * 读取超时时间
 */
const val HTTP_REQUEST_READ_TIMEOUT = 120 * 1000L
