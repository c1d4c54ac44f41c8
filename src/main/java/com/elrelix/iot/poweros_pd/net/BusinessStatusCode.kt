package com.elrelix.iot.poweros_pd.net

/**
 * 接口返回成功
 */
const val SUCCESS_OK = "1"
/**
 * 接口返回失败
 */
const val FAIL = "0"
