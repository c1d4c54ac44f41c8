package com.elrelix.iot.poweros_pd.net

/**
 * The server's envelope around every answer; code values are in net/BusinessStatusCode.kt.
 */
class HttpResult<T>(val code: String?, val msg: String?, val data: T?)
