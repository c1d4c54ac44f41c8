/*
 * Lists cameras. Each CameraInfo row shows cameraName and, from the first entry of its cameraInfo
 * list, that entry's report time and an image loaded with Glide. Only that first entry is used;
 * any later entries are ignored.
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
import com.elrelix.iot.poweros_pd.data.CameraInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VideoListAdapter(layoutResId: Int, list: MutableList<CameraInfo>,context: Context) :
    BaseQuickAdapter<CameraInfo, BaseViewHolder>(layoutResId, list) {

    val TAG = "VideoListAdapter"

    override fun convert(helper: BaseViewHolder, item: CameraInfo) {
        helper.setText(R.id.tv_camera_name, item.cameraName)
        // With no photo entries, the row shows no time and no image, also when it showed another
        // camera before.
        if (item.cameraInfo.isNullOrEmpty()) {
            helper.setText(R.id.tv_photo_time, "")
            helper.getView<ImageView>(R.id.iv_photo).setImageDrawable(null)
            return
        }
        // The early return above guarantees the list has at least one entry, so get(0) always
        // finds one here.
        helper.setText(R.id.tv_photo_time, item.cameraInfo?.get(0)?.reportTime)
        Log.d(TAG,item.cameraInfo?.get(0)?.path)
        // If the load fails, ig_default is shown. Images are not kept in the disk cache and are
        // scaled with FitCenter to fit the view.
        val options = RequestOptions().error(R.mipmap.ig_default).priority(Priority.LOW)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .transform(FitCenter())
        Glide.with(context).load(item.cameraInfo?.get(0)?.path)
            .apply(options)
            .into(helper.getView<ImageView>(R.id.iv_photo))
    }
}
