/*
 * Fetches a file as a raw ResponseBody from a URL supplied at call time.
 */
package com.elrelix.iot.poweros_pd.apiService

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Url

interface DownloadFileApiService {
    @GET
    fun downloadFile(@Url url: String): Observable<ResponseBody>
}
