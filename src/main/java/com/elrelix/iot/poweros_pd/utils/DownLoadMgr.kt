package com.elrelix.iot.poweros_pd.utils

import android.content.Context

/**
 * 下载管理：保存应用上下文和下载进度监听
 */
class DownLoadMgr private constructor() {

    /**
     * 下载进度监听
     */
    interface DownloadProgressListener {
        fun onProgress(progress: Int)

        fun onProgressAndTotalSize(progress: Int, currentSize: Int, totalSize: Int)
    }

    companion object {
        private val downLoadMgr: DownLoadMgr by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DownLoadMgr()
        }

        fun getInstance(): DownLoadMgr {
            return downLoadMgr
        }
    }

    private var context: Context? = null
    private var listener: DownloadProgressListener? = null

    /**
     * The application context is kept, so the singleton holds no screen.
     */
    fun init(context: Context?) {
        this.context = context?.applicationContext
    }

    /**
     * A later call replaces the earlier listener.
     */
    fun setListener(listener: DownloadProgressListener?) {
        this.listener = listener
    }
}
