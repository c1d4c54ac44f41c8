package com.elrelix.iot.poweros_pd.net.interceptor

import com.elrelix.iot.poweros_pd.net.ProgressResponseBody
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 用于进度显示
 */
class ProgressInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // An error page is no download: reading it must not report the file's progress.
        if (!response.isSuccessful) return response

        return response.newBuilder()
            .body(ProgressResponseBody(response.body()))
            .build()
    }
}
