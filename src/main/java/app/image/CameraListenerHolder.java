package app.image;

import camera.CameraListener2;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment$CameraListenerImpl;

public final class CameraListenerHolder {
    public final CameraListener2 listener;

    /**
     * Kept only as a CameraListener2, so the fragment's implementation must provide that type.
     */
    public CameraListenerHolder(CameraFragment$CameraListenerImpl cameraListener) {
        this.listener = cameraListener;
    }
}
