/*
 * Binds the popup's mPoPData options into a list, showing each option's showText in tv_type with a
 * divider line between rows.
 */
package com.elrelix.iot.poweros_pd.mvp.adapter

import android.util.Log
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.widget.MonitorAndTeminalSelectPopWindow

class StationMonitorTeminalTypeAdapter(layoutResId: Int, list: MutableList<MonitorAndTeminalSelectPopWindow.mPoPData>) :
    BaseQuickAdapter<MonitorAndTeminalSelectPopWindow.mPoPData, BaseViewHolder>(layoutResId, list) {

    val TAG = "StationMonitorTeminalTypeAdapter"
    override fun convert(helper: BaseViewHolder, item: MonitorAndTeminalSelectPopWindow.mPoPData) {
        Log.d(TAG,item.showText)
        helper.setText(R.id.tv_type,item.showText)
        // Hide the divider under the last item
        if (getItemPosition(item) == itemCount - 1) {
            helper.getView<View>(R.id.line).visibility = View.GONE
        } else {
            helper.getView<View>(R.id.line).visibility = View.VISIBLE
        }
    }
}
