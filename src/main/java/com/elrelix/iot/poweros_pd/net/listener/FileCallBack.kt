package com.elrelix.iot.poweros_pd.net.listener

import com.elrelix.iot.poweros_pd.net.event.FileLoadEvent
import com.elrelix.iot.poweros_pd.net.rxjava.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream

/**
 * 文件下载回调：保存文件，并把 RxBus 上的 FileLoadEvent 转为进度回调
 *
 * @param destFileDir  保存目录
 * @param destFileName 保存文件名
 */
abstract class FileCallBack<T>(private val destFileDir: String, private val destFileName: String) {

    private var disposable: Disposable? = null

    init {
        // Listens from construction, so the events of the download started with this callback
        // are not missed; progress is delivered on the main thread.
        disposable = RxBus.getInstance().toObservable(FileLoadEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event -> progress(event.bytesLoaded, event.total) }
    }

    abstract fun onSuccess(t: T?)

    abstract fun progress(progress: Long, total: Long)

    abstract fun onStart()

    abstract fun onCompleted()

    abstract fun onError(e: Throwable?)

    /**
     * 把响应体写入 destFileDir/destFileName，目录不存在时创建；写完（或出错）后停止监听进度
     */
    fun saveFile(body: ResponseBody): File {
        try {
            val dir = File(destFileDir)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val file = File(dir, destFileName)
            body.byteStream().use { input ->
                FileOutputStream(file).use { output -> input.copyTo(output) }
            }
            return file
        } finally {
            // Queued on the main thread behind the progress already posted there, so those still
            // arrive before listening stops.
            AndroidSchedulers.mainThread().scheduleDirect { unsubscribe() }
        }
    }

    /** 停止监听进度：保存后由 saveFile 调用，下载失败时由下载方调用 */
    fun unsubscribe() {
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        disposable = null
    }
}
