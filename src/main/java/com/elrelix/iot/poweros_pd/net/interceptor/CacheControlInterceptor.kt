package com.elrelix.iot.poweros_pd.net.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 缓存拦截器设置
 */
class CacheControlInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        var response = chain.proceed(request)
        var cacheControl = request.cacheControl().toString()
        // header() replaces any server-sent Cache-Control instead of adding another.
        return response.newBuilder()
            .header("Cache-Control", cacheControl)
            .removeHeader("Pragma")
            .build()
    }

}
