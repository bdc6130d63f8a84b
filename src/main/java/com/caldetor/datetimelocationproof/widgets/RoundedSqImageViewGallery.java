/*
 * Draws an image clipped to a rounded rectangle whose corner radius grows with the view. Each
 * frame it rebuilds one reused path from the current size, clips the canvas to it and lets the
 * image view draw inside the clip.
 */
package com.caldetor.datetimelocationproof.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view whose picture is clipped to a square with rounded corners (logos, gallery thumbnail). */
public class RoundedSqImageViewGallery extends AppCompatImageView {
    /**
     * Reused on every draw, so drawing allocates no new objects.
     */
    private final Path clip = new Path();
    private final RectF bounds = new RectF();

    public RoundedSqImageViewGallery(Context context) {
        super(context);
    }

    public RoundedSqImageViewGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedSqImageViewGallery(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A 200x160 view gets corners of 160 / 8 = 20 pixels. The view's shape decides whether the
        // result is square.
        float radius = Math.min(getWidth(), getHeight()) / 8f;
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // Saving before the clip and restoring after it keep the clip away from anything drawn
        // later on the same canvas.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
