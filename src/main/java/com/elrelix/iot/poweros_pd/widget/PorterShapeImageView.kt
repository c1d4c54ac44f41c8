package com.elrelix.iot.poweros_pd.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.elrelix.iot.poweros_pd.R

/**
 * 按形状裁剪图片的 ImageView：遮罩为 siShape 指定的图形；未指定时为圆角矩形，
 * 圆角取 siRadius，也未指定时取短边的一半（正方形即为圆形）
 */
class PorterShapeImageView : PorterImageView {

    private var shape: Drawable? = null

    /**
     * Corner radius in px; negative means half the shorter side.
     */
    private var radius = -1f

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttrs(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        readAttrs(context, attrs, defStyle)
    }

    private fun readAttrs(context: Context, attrs: AttributeSet?, defStyle: Int) {
        if (attrs == null) {
            return
        }
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShaderImageView, defStyle, 0)
        shape = array.getDrawable(R.styleable.ShaderImageView_siShape)
        radius = array.getDimension(R.styleable.ShaderImageView_siRadius, -1f)
        array.recycle()
    }

    override fun paintMaskCanvas(maskCanvas: Canvas?, maskPaint: Paint?, width: Int, height: Int) {
        val shape = shape
        if (shape != null) {
            shape.setBounds(0, 0, width, height)
            shape.draw(maskCanvas!!)
        } else {
            val r = if (radius >= 0) radius else Math.min(width, height) / 2f
            maskPaint!!.isAntiAlias = true
            maskCanvas!!.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), r, r, maskPaint)
        }
    }
}
