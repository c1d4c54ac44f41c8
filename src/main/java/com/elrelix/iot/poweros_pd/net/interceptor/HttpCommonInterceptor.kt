/*
 * Rebuilds each outgoing request with common headers before passing it on: the saved token when
 * present, Charset utf-8, Accept-Language zh-CN, then the extra headers given to the constructor.
 */
package com.elrelix.iot.poweros_pd.net.interceptor

import com.elrelix.iot.poweros_pd.application.AppApplication
import com.elrelix.iot.poweros_pd.utils.getToken
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 公共请求头拦截器
 */
class HttpCommonInterceptor(private val headers: Map<String, String> = HashMap()) : Interceptor {


    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        return chain.proceed(addHeaders(request))
    }

    /**
     *  添加请求头
     */
    private fun addHeaders(request: Request): Request {

        val builder = request.newBuilder()

        val  token = getToken(AppApplication.instance())
        // An absent or empty token sends no token header at all.
        if (!token.isNullOrEmpty()){
            builder.addHeader("token",token)
        }

        val charset = "utf-8"
        builder.addHeader("Charset", charset)
        builder.addHeader("Accept-Language", "zh-CN")


        if (headers.isNotEmpty()) {
            val keys = headers.keys
            for (headerKey in keys) {
                // Entries with a blank name or value are skipped; any other entry replaces a
                // header of the same name, including the defaults added above.
                if (headerKey.isBlank() || headers[headerKey].isNullOrBlank()) continue
                builder.removeHeader(headerKey).addHeader(headerKey, headers[headerKey]!!)
            }
        }
        return builder.build()
    }

}
