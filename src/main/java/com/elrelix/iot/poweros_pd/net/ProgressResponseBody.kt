/*
 * Wraps an OkHttp response body so that reading it reports download progress. source() wraps the
 * inner body's source once in a counting ForwardingSource and buffers it. Each read adds its bytes
 * to a running total and posts a FileLoadEvent of the content length and that total on RxBus.
 */
package com.elrelix.iot.poweros_pd.net

import com.elrelix.iot.poweros_pd.net.event.FileLoadEvent
import com.elrelix.iot.poweros_pd.net.rxjava.RxBus
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio
import okio.Source

class ProgressResponseBody : ResponseBody {

    private var responseBody: ResponseBody? = null
    private var bufferedSource: BufferedSource? = null

    constructor()

    constructor(responseBody: ResponseBody?){
        this.responseBody = responseBody
    }

    override fun contentType(): MediaType? {
        return responseBody!!.contentType()
    }

    override fun contentLength(): Long {
        return responseBody!!.contentLength()
    }

    override fun source(): BufferedSource {
        // Built once and cached, so repeated source() calls share one byte counter.
        if (null == bufferedSource) {
            val source = responseBody!!.source()
            bufferedSource = Okio.buffer(source(source))
        }

        return bufferedSource!!
    }

    /**
     * 包装source，统计已读取的字节数并发送进度事件
     */
    private fun source(source: Source): Source {
        return object : ForwardingSource(source){
            //总共读取得字节数
            var bytesReaded = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val read = super.read(sink, byteCount)
                // End of stream returns -1, which adds nothing, yet an event is still posted.
                bytesReaded += if (read == -1L) 0L else read
                RxBus.getInstance().post(FileLoadEvent(contentLength(), bytesReaded))
                return read
            }

        }
    }
}
