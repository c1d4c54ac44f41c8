/*
 * Callback contract for reporting progress, a completion result, or an error.
 */
package com.elrelix.iot.poweros_pd.utils

interface ProcessorListener {
    fun onProgress(progress: Int)
    fun onComplete(type: Int, versionCode: Int, filepath: String, isSuccess: Boolean)
    fun onError(error: String)
}
