/*
 * Abstract ImageView that clips its image to a shape that a subclass paints into a mask bitmap. On
 * each size change it allocates a mask bitmap and a drawable bitmap of the same size, then calls
 * paintMaskCanvas to draw the shape. onDraw renders the drawable through imageMatrix into the
 * drawable bitmap. It then applies the mask with DST_IN, which keeps image pixels only where the
 * mask is painted, and copies the result to the screen. The invalidated flag connects invalidate()
 * to onDraw, so the offscreen composite is rebuilt only after an invalidation or a new size. An
 * optional square flag forces the measured width and height to be equal.
 */
package com.elrelix.iot.poweros_pd.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.util.Log
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.elrelix.iot.poweros_pd.R

/**
 * 通过遮罩位图裁剪图片显示形状的 ImageView 基类
 */
abstract class PorterImageView : AppCompatImageView {

    private val TAG = PorterImageView::class.java.simpleName
    /**
     * With DST_IN, the existing image pixels are scaled by the mask's alpha. Fully transparent
     * mask areas therefore erase the image.
     */
    private val PORTER_DUFF_XFERMODE = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    private var square = false
    private var maskCanvas: Canvas? = null
    private var drawableCanvas: Canvas? = null
    private var maskPaint: Paint? = null
    private var drawablePaint: Paint? = null
    private var maskBitmap: Bitmap? = null
    private var drawableBitmap: Bitmap? = null
    /**
     * True while drawableBitmap is stale. It starts as true so that the first draw builds the
     * composite.
     */
    private var invalidated = true

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        setup(context, attrs, defStyle)
    }

    constructor(context: Context) : this(context, null, 0) {
        setup(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0) {
        setup(context, attrs, 0)
    }

    fun setSquare(square: Boolean) {
        this.square = square
    }

    protected abstract fun paintMaskCanvas(
        maskCanvas: Canvas?,
        maskPaint: Paint?,
        width: Int,
        height: Int
    )

    private fun setup(context: Context, attrs: AttributeSet?, defStyle: Int) {
        Log.d("PorterShapeImageView", "PorterImageView.setup")
        if (attrs != null) {
            val array = context.obtainStyledAttributes(
                attrs,
                R.styleable.ShaderImageView,
                defStyle,
                0
            )
            // ShaderImageView 样式中的 square 属性
            square = array.getBoolean(R.styleable.ShaderImageView_siSquare, false)
            array.recycle()
        }
        // FIT_CENTER is the ImageView default, so an unset scale type becomes CENTER_CROP and the
        // image fills the mask. Any other scale type set explicitly is kept.
        if (scaleType == ImageView.ScaleType.FIT_CENTER) {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        // createMaskCanvas calls reset() on this paint before paintMaskCanvas runs, so subclasses
        // start from default paint settings.
        maskPaint!!.color = Color.BLACK
    }

    override fun invalidate() {
        // Marks the composite as stale before scheduling the redraw, so the next onDraw rebuilds
        // drawableBitmap.
        invalidated = true
        super.invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        createMaskCanvas(w, h, oldw, oldh)
    }

    private fun createMaskCanvas(
        width: Int,
        height: Int,
        oldWidth: Int,
        oldHeight: Int
    ) {
        val sizeChanged = width != oldWidth || height != oldHeight
        // With zero width or height no bitmaps are made, because Bitmap.createBitmap needs
        // positive sizes.
        var hasValidSize = width > 0 && height > 0
        if (hasValidSize) {
            // Example: going from 0x0 to 200x100 recreates both bitmaps at 200x100 and repaints
            // the mask. A call with the same size while a canvas already exists does nothing.
            if (maskCanvas == null || sizeChanged) {
                maskCanvas = Canvas()
                maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                maskCanvas?.setBitmap(maskBitmap)
                maskPaint!!.reset()
                paintMaskCanvas(maskCanvas, maskPaint, width, height)
                drawableCanvas = Canvas()
                drawableBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                drawableCanvas?.setBitmap(drawableBitmap)
                drawablePaint = Paint(Paint.ANTI_ALIAS_FLAG)
                // The new drawableBitmap is blank, so the next draw must rebuild the composite.
                invalidated = true
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (!isInEditMode) {
            // The layer is saved here and popped by restoreToCount in finally, even when drawing
            // throws.
            val rc = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null,
                Canvas.ALL_SAVE_FLAG
            )
            try {
                if (invalidated) {
                    val drawable = drawable
                    if (drawable != null) {
                        // Cleared only when a drawable exists. With no drawable the flag stays
                        // true and nothing is drawn to the screen.
                        invalidated = false
                        val savedMatrix = imageMatrix
                        if (savedMatrix == null) {
                            drawable.draw(drawableCanvas!!)
                        } else {
                            // Restoring to the earlier save count keeps imageMatrix from piling up
                            // on drawableCanvas across redraws.
                            val rcBefore = drawableCanvas!!.saveCount
                            drawableCanvas!!.save()
                            drawableCanvas!!.concat(savedMatrix)
                            drawable.draw(drawableCanvas!!)
                            drawableCanvas!!.restoreToCount(rcBefore)
                        }
                        drawablePaint!!.reset()
                        // Filtering is off because the mask matches the bitmap size and is drawn
                        // at 0,0, so no scaling happens.
                        drawablePaint!!.isFilterBitmap = false
                        drawablePaint!!.xfermode = PORTER_DUFF_XFERMODE
                        // Masks the bitmap in place: afterwards drawableBitmap keeps image pixels
                        // only where the mask has alpha.
                        drawableCanvas!!.drawBitmap(maskBitmap!!, 0f, 0f, drawablePaint)
                    }
                }
                if (!invalidated) {
                    // The xfermode is cleared so the on-screen copy is a plain draw and not a
                    // second DST_IN blend with the view canvas.
                    drawablePaint!!.xfermode = null
                    canvas.drawBitmap(drawableBitmap!!, 0f, 0f, drawablePaint)
                }
            } catch (e: Exception) {
                // Drawing errors are logged with the view id instead of being passed on out of
                // onDraw.
                val message = "Exception occured while drawing " + getId()
                Log.e(
                    TAG,
                    message, e
                )
            } finally {
                canvas.restoreToCount(rc)
            }
        } else {
            // The editor's layout preview skips masking and draws the plain image.
            super.onDraw(canvas)
        }
    }



    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (square) {
            // For example, a measured 300x200 becomes 200x200.
            val dim = Math.min(measuredWidth, measuredHeight)
            setMeasuredDimension(dim, dim)
        }
    }
}
