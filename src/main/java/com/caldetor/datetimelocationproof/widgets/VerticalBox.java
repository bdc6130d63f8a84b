/*
 * Draws a vertical line down the middle with a circle whose height shows a level from 0 to 1.
 * setLevel clamps the value and redraws. onDraw turns the level into a y position, so the circle
 * sits lowest at 0.
 */
package com.caldetor.datetimelocationproof.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The exposure scale shown beside the preview while the exposure is swiped: a vertical line with a
 * filled marker at the current level.
 */
public class VerticalBox extends View {
    /**
     * The paints are public, so their colours are set from outside.
     */
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts at 0.5, which puts the circle halfway down the view.
     */
    private float level = 0.5f;

    public VerticalBox(Context context) {
        this(context, null);
    }

    public VerticalBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are given in dp and scaled to pixels: at a density of 3 the line is 6 pixels wide
        // and the text is 36 pixels.
        float density = context.getResources().getDisplayMetrics().density;
        linePaint.setStrokeWidth(2 * density);
        textPaint.setTextSize(12 * density);
    }

    /** 0 (bottom) to 1 (top). */
    public void setLevel(float level) {
        // Values outside the range are clamped rather than rejected: 1.4 becomes 1 and -0.2
        // becomes 0.
        this.level = Math.max(0f, Math.min(1f, level));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        canvas.drawLine(x, 0, x, getHeight(), linePaint);
        // The y axis points down, so the level is inverted: level 0.25 on a 400-pixel view puts
        // the circle at y = 300.
        float y = getHeight() * (1 - level);
        // The circle's radius is a quarter of the width, so the marker fills half the view's
        // width.
        canvas.drawCircle(x, y, getWidth() / 4f, fillPaint);
    }
}
