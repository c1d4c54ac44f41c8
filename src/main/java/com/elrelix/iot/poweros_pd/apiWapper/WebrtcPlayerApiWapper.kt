/*
 * Sends a WebRTC pull-stream request to the server at webRTCServrUrl and returns the reply as an
 * SrsResponseBean observable. One lazily built instance sets the base URL and
 * HttpCommonInterceptor in its init block, before any service is fetched. pullStream turns the
 * request bean into JSON with the WebRTC Gson and posts it as the request body.
 */
package com.elrelix.iot.poweros_pd.apiWapper

import com.elrelix.iot.poweros_pd.apiService.WebrtcPlayerApiService
import com.elrelix.iot.poweros_pd.data.SrsRequestBean
import com.elrelix.iot.poweros_pd.data.SrsResponseBean
import com.elrelix.iot.poweros_pd.net.HttpRetrofitClient
import com.elrelix.iot.poweros_pd.net.webRTCServrUrl
import com.elrelix.iot.poweros_pd.net.interceptor.HttpCommonInterceptor
import com.elrelix.iot.poweros_pd.utils.getWebRTCGson
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

class WebrtcPlayerApiWapper
private constructor() : HttpRetrofitClient<WebrtcPlayerApiService>() {


    companion object {
        val instance: WebrtcPlayerApiWapper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            WebrtcPlayerApiWapper()
        }
    }

    override fun getService(serviceCls: Class<WebrtcPlayerApiService>): WebrtcPlayerApiService {
        return super.getService(serviceCls)
    }

    init {
        setBaseUrl(webRTCServrUrl)
        addInterceptor(HttpCommonInterceptor())
    }

    fun pullStream(srsRequestBean: SrsRequestBean): Observable<SrsResponseBean> {
        val mediaType = MediaType.parse("application/json;")
        val realRequestJsonstr = getWebRTCGson().toJson(srsRequestBean)
        val requestBody = RequestBody.create(mediaType, realRequestJsonstr)
        val service = getService(WebrtcPlayerApiService::class.java)
        // No scheduler is set here, so the caller chooses the threads when it subscribes.
        return service.pullStream(requestBody)
    }

}
