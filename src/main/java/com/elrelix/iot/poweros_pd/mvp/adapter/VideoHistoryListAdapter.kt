/*
 * Lists CameraPhotoInfo photos. Each row shows reportTime and loads the photo at path into
 * iv_photo with Glide. If the load fails, img_loading_error is shown instead.
 */
package com.elrelix.iot.poweros_pd.mvp.adapter

import android.content.Context
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.data.CameraPhotoInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VideoHistoryListAdapter(layoutResId: Int, list: MutableList<CameraPhotoInfo>,context: Context) :
    BaseQuickAdapter<CameraPhotoInfo, BaseViewHolder>(layoutResId, list) {

    val TAG = "VideoListAdapter"

    override fun convert(helper: BaseViewHolder, item: CameraPhotoInfo) {
        helper.setText(R.id.tv_camera_name, "")
        helper.setText(R.id.tv_photo_time, item.reportTime)
        Log.d(TAG,item.path)
        // The request runs at low priority and writes nothing to the disk cache, so a photo not
        // held in memory is fetched again. FitCenter scales it to fit the view without cropping.
        val options = RequestOptions().error(R.mipmap.img_loading_error).priority(Priority.LOW)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .transform(FitCenter())
        Glide.with(context).load(item.path)
            .apply(options)
            .into(helper.getView<ImageView>(R.id.iv_photo))
    }
}
