/*
 * Each time it runs, it resets the camera fragment's state and then refreshes its gallery
 * thumbnail, in that order.
 */
package app.camera;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

public final class ResetCameraRunnable implements Runnable {

    public final CameraFragment fragment;

    public ResetCameraRunnable(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        fragment.resetCameraState();
        fragment.refreshGalleryThumbnail();
    }
}
