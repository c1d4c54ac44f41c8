/*
 * Carries one progress reading: the total length and the bytes loaded so far.
 */
package com.elrelix.iot.poweros_pd.net.event

/**
 * 用于文件上传下载
 */
class FileLoadEvent {
    /**
     * 文件总长度
     */
    var total:Long

    /**
     * 已加载的长度
     */
    var bytesLoaded:Long

    constructor(mTotal:Long,mBytesLoaded:Long){
        total = mTotal
        bytesLoaded = mBytesLoaded
    }
}
