package com.elrelix.iot.poweros_pd.videoview

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.VideoView

/**
 * 播放非 WebRTC 地址（如 rtsp、http）视频的 VideoView
 */
class EVideoView : VideoView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * 设置视频地址并开始播放
     */
    fun setVideoPath(uri: Uri) {
        setVideoURI(uri)
        start()
    }
}
