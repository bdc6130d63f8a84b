package app.image;

import app.image.SwipeGestureListener.SwipeCallback;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

public final class CameraListenerHolder {
    public final SwipeCallback listener;

    /**
     * Kept only as a CameraListener2, so the fragment's implementation must provide that type.
     */
    public CameraListenerHolder(CameraFragment.CameraListenerImpl cameraListener) {
        this.listener = cameraListener;
    }
}
