/*
 * Callbacks for up or down swipe fractions, swipe cancellation, and onWMTouch touch state.
 */
package com.otaliastudios.cameraview;

public interface SwipeCallback {
    void onSwipeUp(float fraction);
    void onSwipeDown(float fraction);
    void onSwipeCancel();
    void onWMTouch(boolean isTouching);
}
