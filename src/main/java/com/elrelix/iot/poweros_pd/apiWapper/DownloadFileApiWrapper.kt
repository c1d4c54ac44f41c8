/*
 * Downloads a file through a Retrofit service whose client carries a ProgressInterceptor, and
 * hands the response body to a FileCallBack. One lazily built instance adds the interceptor in its
 * init block, so every service it returns shares that client setup. downloadFile runs the request
 * and the saveFile step on the io scheduler, then switches to the main thread for the callback's
 * success, error and completion events.
 */
package com.elrelix.iot.poweros_pd.apiWapper

import com.elrelix.iot.poweros_pd.apiService.DownloadFileApiService
import com.elrelix.iot.poweros_pd.net.HttpRetrofitClient
import com.elrelix.iot.poweros_pd.net.interceptor.ProgressInterceptor
import com.elrelix.iot.poweros_pd.net.listener.FileCallBack
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

class DownloadFileApiWrapper
private constructor() : HttpRetrofitClient<DownloadFileApiService>() {

    companion object {
        val instance: DownloadFileApiWrapper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DownloadFileApiWrapper()
        }
    }

    override fun getService(serviceCls: Class<DownloadFileApiService>): DownloadFileApiService {
        return super.getService(serviceCls)
    }

    init {
        addInterceptor(ProgressInterceptor())
    }

    fun downloadFile(url: String, callBack: FileCallBack<ResponseBody>) {
        // saveFile runs before the switch to the main thread, so writing the body stays off the UI
        // thread. On failure, unsubscribe runs on the main thread just before onError. The fourth
        // lambda fires on subscription, so onStart comes first.
        getService(DownloadFileApiService::class.java).downloadFile(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext { t ->
                    callBack.saveFile(t)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { callBack.unsubscribe() }
                .subscribe(
                        { callBack.onSuccess(it) },
                        { callBack.onError(it) },
                        { callBack.onCompleted() },
                        { callBack.onStart() }
                )
    }


}
