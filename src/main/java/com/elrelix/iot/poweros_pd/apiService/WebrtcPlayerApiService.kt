/*
 * Requests a WebRTC play session by posting a caller-built body and decoding the reply into
 * SrsResponseBean.
 */
package com.elrelix.iot.poweros_pd.apiService

import com.elrelix.iot.poweros_pd.data.SrsResponseBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface WebrtcPlayerApiService {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL.
     */
    @POST("/rtc/v1/play/")
    fun pullStream(
        @Body body: RequestBody
    ): Observable<SrsResponseBean>

}
