package com.elrelix.iot.poweros_pd.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表分割线：在相邻两项之间画一条指定颜色、粗细的线
 *
 * @param orientation 列表方向，LinearLayout.VERTICAL 时画横线，HORIZONTAL 时画竖线
 * @param height      线的粗细（px），每项也让出这么多空间
 * @param color       线的颜色
 * @param margin      线两端各缩进的距离（px）
 */
class WhiteFullLineDividerDecoration(
    context: Context?,
    private val orientation: Int,
    private val height: Int,
    color: Int,
    private val margin: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only rows followed by another row get the space, so the last row has no trailing line.
        if (isLast(view, parent)) {
            outRect.set(0, 0, 0, 0)
        } else if (orientation == LinearLayout.HORIZONTAL) {
            outRect.set(0, 0, height, 0)
        } else {
            outRect.set(0, 0, 0, height)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent)) {
                continue
            }
            if (orientation == LinearLayout.HORIZONTAL) {
                val left = child.right.toFloat()
                c.drawRect(left, (parent.paddingTop + margin).toFloat(), left + height,
                        (parent.height - parent.paddingBottom - margin).toFloat(), paint)
            } else {
                val top = child.bottom.toFloat()
                c.drawRect((parent.paddingLeft + margin).toFloat(), top,
                        (parent.width - parent.paddingRight - margin).toFloat(), top + height, paint)
            }
        }
    }

    private fun isLast(view: View, parent: RecyclerView): Boolean {
        val count = parent.adapter?.itemCount ?: 0
        return parent.getChildAdapterPosition(view) >= count - 1
    }
}
