package app.image;

import app.image.SwipeGestureListener.SwipeCallback;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

public final class SwipeCallbackHolder {
    public final SwipeCallback callback;

    /**
     * Kept only as a SwipeCallback, so the fragment's implementation must provide that type.
     */
    public SwipeCallbackHolder(CameraFragment.ModeSwipeCallback callback) {
        this.callback = callback;
    }
}
