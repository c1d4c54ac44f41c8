/*
 * Adds gaps for a two-column RecyclerView grid. Every item gets a top gap; each outer edge gets
 * the full spacing and each inner edge gets half, so the middle gap adds up to one spacing.
 */
package com.elrelix.iot.poweros_pd.widget

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecorationToStationInfoData(// 设置item之间的间隔
    private var spacing: Int
) : RecyclerView.ItemDecoration() {

    private var firstIndex = -1

    override fun getItemOffsets(
        outRect: Rect, itemPosition: Int,
        parent: RecyclerView
    ) {
        if (parent.adapter!!.itemCount <= 0) {
            return
        }
        outRect.top = spacing

        if (itemPosition % 2 == 0) {
            outRect.left = spacing
            outRect.right = spacing / 2
            // Items in the last row also get a bottom gap; with 6 items, positions 4 and 5 do.
            if (itemPosition >= parent.adapter!!.itemCount - 2) {
                outRect.bottom = spacing
            }
        } else {
            outRect.left = spacing / 2
            outRect.right = spacing
            if (itemPosition >= parent.adapter!!.itemCount - 1) {
                outRect.bottom = spacing
            }
        }
    }

}
