/*
 * Popup that lists terminal types from an adapter supplied by the caller. The rows sit in a
 * one-column vertical grid that spans the full screen width. The popup is tied to a direction
 * ImageView. Showing it refreshes the adapter and sets the down arrow. Dismissing it sets the up
 * arrow. Because it is focusable and has a background drawable, it closes when the user touches
 * outside it.
 */
package com.elrelix.iot.poweros_pd.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.mvp.adapter.StationMonitorTeminalTypeAdapter

/**
 * 监测终端类型选择弹窗
 */
class MonitorAndTeminalSelectPopWindow(
    context: Context?,
    adapter: StationMonitorTeminalTypeAdapter,
    igDir: ImageView
) : PopupWindow(context) {

    /**
     * Describes only the text that an item offers for display.
     */
    interface mPoPData {
        val showText: String
    }

    var mImageView: ImageView
    var view: View
    var adapter: StationMonitorTeminalTypeAdapter

    init {
        // The layout is inflated with a null parent, so its root layout params are ignored. The
        // width and height set below decide the popup size.
        view = LayoutInflater.from(context).inflate(R.layout.layout_terminal_select_pop_window, null)
        mImageView = igDir
        val recyclerView = view.findViewById<RecyclerView>(R.id.rcy_monitor_view)
        // A span count of 1 makes the grid act as a single vertical list.
        val layoutManager = GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        this.adapter = adapter
        recyclerView.adapter = adapter
        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        // As ARGB, -0x80000000 is alpha 0x80 over black, a half-transparent black behind the list.
        setBackgroundDrawable(ColorDrawable(-0x80000000))
    }


    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        super.showAsDropDown(anchor, xoff, yoff)
        // Runs after showing, so the rows reflect any data changed in the adapter since the last
        // display.
        adapter.notifyDataSetChanged()
        mImageView.setImageResource(R.mipmap.ic_direction_down)
    }

    override fun dismiss() {
        super.dismiss()
        // Runs after super.dismiss, so the arrow also resets when a touch outside closes the
        // popup.
        mImageView.setImageResource(R.mipmap.ic_direction_up)
    }

}
