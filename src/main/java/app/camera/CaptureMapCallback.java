/*
 * Receives the map snapshot requested in CaptureMapSnapshotCoroutine and stores it in the
 * fragment's capturedBitmap. It then queues TakePictureRunnable with selector 1, so the picture
 * step runs only after a usable map image exists.
 */
package app.camera;

import android.graphics.Bitmap;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

import app.tasks.TakePictureRunnable;

public final class CaptureMapCallback implements com.google.android.gms.maps.GoogleMap.SnapshotReadyCallback {
    public final CameraFragment fragment;

    public CaptureMapCallback(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override
    public final void onSnapshotReady(Bitmap bitmap) {
        CameraFragment cameraFragment = this.fragment;
        // A null or zero-sized snapshot is dropped: capturedBitmap keeps its previous value and no
        // picture task is posted.
        if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            cameraFragment.capturedBitmap = bitmap;
            // Posting to imgMap defers TakePictureRunnable to that view's message queue on the main
            // thread.
            cameraFragment.getBinding().stampLayout.imgMap.post(new TakePictureRunnable(1, cameraFragment));
        }
    }
}
