// Stand-in for AnimatedCircleLoadingView (com.github.jlmd.animatedcircleloadingview), an animated
// progress circle that is not served on Maven Central. It draws a plain ring that fills with the
// percent, and the percent in its middle.
package com.github.jlmd.animatedcircleloadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class AnimatedCircleLoadingView extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private boolean determinate;
    private int percent;

    public AnimatedCircleLoadingView(Context context) {
        this(context, null);
    }

    public AnimatedCircleLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(6 * density);
        track.setColor(Color.LTGRAY);
        arc.set(track);
        arc.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(20 * density);
        text.setColor(Color.DKGRAY);
    }

    /** Starts showing progress from 0 percent. */
    public void startDeterminate() {
        determinate = true;
        setPercent(0);
    }

    /** Shows how far the work has got, from 0 to 100. */
    public void setPercent(int value) {
        percent = Math.max(0, Math.min(100, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = track.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        if (size <= 0) {
            return;
        }
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        bounds.set(left, top, left + size, top + size);
        canvas.drawOval(bounds, track);
        if (determinate) {
            canvas.drawArc(bounds, -90, 360f * percent / 100, false, arc);
            canvas.drawText(percent + "%", bounds.centerX(),
                    bounds.centerY() - (text.descent() + text.ascent()) / 2, text);
        }
    }
}
