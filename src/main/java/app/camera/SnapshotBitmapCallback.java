/*
 * Receives the map snapshot requested by MapSnapshotPreviewCoroutine.
 */
package app.camera;

import android.graphics.Bitmap;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

public final class SnapshotBitmapCallback implements com.google.android.gms.maps.GoogleMap.SnapshotReadyCallback {
    public final CameraFragment cameraFragment;

    public SnapshotBitmapCallback(CameraFragment cameraFragment) {
        this.cameraFragment = cameraFragment;
    }

    @Override
    public final void onSnapshotReady(Bitmap bitmap) {
        // A null or zero-sized bitmap is dropped, keeping the previous capturedBitmap. Otherwise
        // the bitmap is stored, and CameraUiUpdateTask variant 0 is posted so it is shown on the
        // UI thread.
        if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            cameraFragment.capturedBitmap = bitmap;
            cameraFragment.getBinding().adsHolder.mapSnapshotImage.post(new CameraUiUpdateTask(cameraFragment, 0));
        }
    }
}
