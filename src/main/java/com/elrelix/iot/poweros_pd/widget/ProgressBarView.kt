/*
 * Draws a circular progress ring with a full background circle, a progress arc and up to two
 * centred lines of text. The arc's sweep is progress over max as a share of 360 degrees. Styled
 * attributes are read into the fields first and then copied into the paints, so later changes to
 * fields such as bgColor or ringWidth do not reach paints that are already built. setProgress
 * clamps its value and posts a redraw, and onDraw reads progress and max to size the arc.
 */
package com.elrelix.iot.poweros_pd.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.elrelix.iot.poweros_pd.R

class ProgressBarView : View {
    var ringProgressColor = 0
    private var textColor = 0
    private var textSize = 35f
    private var bottomText = ""
    private var bottomTextSize = 35f
    private var bottomTextColor = 0
    var bgColor = 0
    private var marginToText = 0f
    /**
     * Starts at 0, but every constructor path reads it from the attributes, with a default of 100.
     */
    private var max = 0f

    /**
     * Serves as the stroke width and also insets the radius by half, so the outer edge of the
     * stroke meets the view's left and right edges.
     */
    var ringWidth = 0f
    var bgPaint: Paint? = null
    var ringProgressPaint: Paint? = null
    var textPaint: TextPaint? = null
    var bottomTextPaint: TextPaint? = null

    private var text = ""
    var showTextProgress = false

    @Synchronized
    fun getMax(): Float {
        return max
    }

    /**
     * Only validates and stores the value; it does not redraw, so a new max shows at the next
     * draw. A negative value throws IllegalArgumentException.
     */
    @Synchronized
    fun setMax(max: Float) {
        require(max >= 0) { "max not less than 0" }
        this.max = max
    }

    private var progress = 0f

    @Synchronized
    fun getProgress(): Float {
        return progress
    }

    /**
     * Rejects negatives with IllegalArgumentException and clamps values above max down to max, so
     * 150 with max 100 becomes 100. It uses postInvalidate, so it can be called off the UI thread.
     */
    @Synchronized
    fun setProgress(progress: Float) {
        require(progress >= 0) { "progress not less than 0" }
        var progress = progress
        if (progress > max) {
            progress = max
        }
        if (progress <= max) {
            this.progress = progress
            postInvalidate()
        }
    }

    /**
     * Delegates to the three-argument constructor, which already reads the attributes and builds
     * the paints, and then builds the paints once more.
     */
    constructor(context: Context) : this(context, null, 0) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0) {
        initAttrs(context, attrs)
        initPaint()
    }

    constructor(
        context: Context, attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Attributes must be read before initPaint, because the paints copy their colors, widths
        // and sizes from these fields.
        initAttrs(context, attrs)
        initPaint()
    }

    private fun initPaint() {
        bgPaint = Paint()
        bgPaint!!.color = bgColor
        bgPaint!!.style = Paint.Style.STROKE
        bgPaint!!.strokeWidth = ringWidth
        bgPaint!!.isAntiAlias = true

        ringProgressPaint = Paint()
        ringProgressPaint!!.color = ringProgressColor
        ringProgressPaint!!.strokeWidth = ringWidth
        ringProgressPaint!!.strokeCap = Paint.Cap.ROUND
        ringProgressPaint!!.isAntiAlias = true
        ringProgressPaint!!.style = Paint.Style.STROKE

        textPaint = TextPaint()
        textPaint!!.color = textColor
        textPaint!!.textSize = textSize
        textPaint!!.isAntiAlias = true

        bottomTextPaint = TextPaint()
        bottomTextPaint!!.color = bottomTextColor
        bottomTextPaint!!.textSize = bottomTextSize
        bottomTextPaint!!.isAntiAlias = true
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressBarView)

        bgColor = typedArray.getColor(R.styleable.ProgressBarView_bgColor, Color.WHITE)

        ringProgressColor = typedArray.getColor(
            R.styleable.ProgressBarView_ringProgressColor,
            Color.GREEN
        )
        ringWidth = typedArray.getDimension(R.styleable.ProgressBarView_ringWidth, 20f)
        max = typedArray.getFloat(R.styleable.ProgressBarView_max, 100f)

        text = typedArray.getString(R.styleable.ProgressBarView_text).orEmpty()
        textSize = typedArray.getDimension(R.styleable.ProgressBarView_textSize, 35f)
        textColor = typedArray.getColor(R.styleable.ProgressBarView_textColor, Color.WHITE)

        bottomText = typedArray.getString(R.styleable.ProgressBarView_bottomText).orEmpty()
        bottomTextSize = typedArray.getDimension(R.styleable.ProgressBarView_bottomTextSize, 20f)
        bottomTextColor = typedArray.getColor(
            R.styleable.ProgressBarView_bottomTextColor,
            Color.WHITE
        )
        marginToText = typedArray.getDimension(R.styleable.ProgressBarView_marginToText, 0f)

        showTextProgress =
            typedArray.getBoolean(R.styleable.ProgressBarView_showTextProgress, false)
        // Recycling hands the typed array back, so no attribute can be read from it after this
        // point.
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // For example, a view 200 pixels wide with ringWidth 20 gives cx 100 and radius 90, so the
        // stroke spans 80 to 100 pixels from the centre.
        val cx = width / 2
        val cy = height / 2
        val radius = cx - ringWidth / 2
        canvas.drawCircle(cx.toFloat(), cy.toFloat(), radius, bgPaint!!)

        val oval =
            RectF(
                cx - radius,
                cy - radius,
                cx + radius,
                cy + radius
            )
        // Starting at -90 degrees puts zero progress at the top. Progress 25 out of max 100 sweeps
        // 90 degrees clockwise, to the right side.
        canvas.drawArc(oval, -90f, progress * 360f / max, false, ringProgressPaint!!)

        // This replaces the attribute text for good. Because progress is a Float, it gives strings
        // such as 25.0%.
        if (showTextProgress) {
            text = "$progress%"
        }
        if (text.isNotEmpty()) {
            // The baseline comes from the view's width and the sum of ascent and descent. With
            // width 200 and a sum of -20, y is 220 / 2.2 = 100.
            val fontMetrics = textPaint!!.descent() + textPaint!!.ascent()
            canvas.drawText(
                text,
                (width - textPaint!!.measureText(text)) / 2,
                (width - fontMetrics) / 2.2f, textPaint!!
            )
        }
        if (bottomText.isNotEmpty()) {
            // The smaller divisor places this line lower than the main text. The same numbers give
            // 137.5, and then marginToText is added.
            val fontMetrics = bottomTextPaint!!.descent() + bottomTextPaint!!.ascent()
            canvas.drawText(
                bottomText,
                (width - bottomTextPaint!!.measureText(bottomText)) / 2,
                (width - fontMetrics) / 1.6f + marginToText, bottomTextPaint!!
            )
        }

    }

}
