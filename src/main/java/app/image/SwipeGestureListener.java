/*
 * Reports horizontal flings to the callback in swipeHandler: onSwipeLeft when the finger moved
 * left, onSwipeRight otherwise, ignoring moves under 100 px.
 */
package app.image;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public SwipeCallbackHolder swipeHandler = null;

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Start x minus end x, so leftward motion is positive: 500 to 300 gives 200 and calls
        // onSwipeLeft. A null event counts as x 0.
        float deltaX = (e1 != null ? e1.getX() : 0f) - (e2 != null ? e2.getX() : 0f);
        float threshold = Math.abs(deltaX);
        if (threshold < 100) {
            // Short flings, and flings with no handler set, are still reported as consumed.
            return true;
        }
        if (deltaX > 0) {
            if (swipeHandler != null) {
                swipeHandler.callback.onSwipeLeft();
            }
        }else if (swipeHandler != null) {
            swipeHandler.callback.onSwipeRight();
        }
        return true;
    }



    public interface SwipeCallback {
        void onSwipeLeft();

        void onSwipeRight();
    }

}
