/*
 * Turns its children by a quarter-turn multiple. It swaps its measured width and height when
 * sideways, then lays each child out at the unturned size and rotates it about its top-left
 * corner. A translation then shifts the child back into the layout's bounds. setAngle stores the
 * angle in the one field that measuring and layout both read, and asks for a new layout only when
 * the angle changes.
 */
package com.caldetor.datetimelocationproof.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Lays out its child turned by a multiple of 90 degrees, so the stamp stays upright when the device is
 * held sideways.
 */
public class RotateLayout extends FrameLayout {
    /**
     * Kept at 0, 90, 180 or 270 by setAngle; it starts at 0, so children are upright until an
     * angle is set.
     */
    private int angle;

    public RotateLayout(Context context) {
        super(context);
    }

    public RotateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getAngle() {
        return angle;
    }

    /** 0, 90, 180 or 270 (any other value is rounded to the nearest quarter turn). */
    public void setAngle(int degrees) {
        // Rounds to quarter turns and folds negatives into 0..359: -90 gives 270 because -90 % 360
        // + 360 is 270; 100 gives 90; 135 gives 180, since Math.round rounds 1.5 up to 2.
        int normalized = ((Math.round(degrees / 90f) * 90) % 360 + 360) % 360;
        // An equal angle skips both the relayout and the redraw.
        if (normalized != angle) {
            angle = normalized;
            requestLayout();
            invalidate();
        }
    }

    private boolean sideways() {
        return angle == 90 || angle == 270;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!sideways()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Measures as if upright, with the specs exchanged, then swaps the result. The layout
        // therefore takes the space the turned child needs: a child measured at 300x100 makes this
        // view 100x300.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The child keeps the unturned size; only the rotation below makes it fit the swapped
            // box.
            int childWidth = sideways() ? height : width;
            int childHeight = sideways() ? width : height;
            child.layout(0, 0, childWidth, childHeight);
            // Rotating about the child's origin moves it out of the box by a known amount, which
            // the translations below undo.
            child.setPivotX(0f);
            child.setPivotY(0f);
            child.setRotation(angle);
            switch (angle) {
                case 90:
                    // At 90 degrees, with the layout 100 wide and 300 high, the 300x100 child
                    // spans x from -100 to 0 after rotation; shifting it by the width, 100, brings
                    // it to 0..100.
                    child.setTranslationX(width);
                    child.setTranslationY(0f);
                    break;
                case 180:
                    // At 180 degrees the child lands at negative x and y, so it is shifted by both
                    // the width and the height.
                    child.setTranslationX(width);
                    child.setTranslationY(height);
                    break;
                case 270:
                    // At 270 degrees the child spans y from -300 to 0, so only the height is
                    // added.
                    child.setTranslationX(0f);
                    child.setTranslationY(height);
                    break;
                default:
                    child.setTranslationX(0f);
                    child.setTranslationY(0f);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }
}
