package com.elrelix.iot.poweros_pd.net

import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit service of T on baseUrl (or the URL given to setBaseUrl) with the
 * interceptors added, and keeps it once built.
 */
open class HttpRetrofitClient<T> {
    private var url: String = baseUrl
    private val interceptors = ArrayList<Interceptor>()
    private var service: T? = null

    fun setBaseUrl(url: String) {
        this.url = url
        service = null
    }

    fun addInterceptor(interceptor: Interceptor) {
        interceptors.add(interceptor)
        service = null
    }

    open fun getService(serviceCls: Class<T>): T {
        service?.let { return it }
        val builder = OkHttpClient.Builder()
            .connectTimeout(HTTP_REQUEST_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
            .readTimeout(HTTP_REQUEST_READ_TIMEOUT, TimeUnit.MILLISECONDS)
        interceptors.forEach { builder.addInterceptor(it) }
        val created = Retrofit.Builder()
            .baseUrl(url)
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(serviceCls)
        service = created
        return created
    }

    /**
     * An answer whose code is not success, or a success without data.
     */
    class APIException(val code: String?, val msg: String?) : RuntimeException(msg)
}
