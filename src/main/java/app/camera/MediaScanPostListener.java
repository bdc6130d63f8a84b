/*
 * After a media scan completes, posts ResetCameraRunnable through the gallery thumbnail view, so
 * the reset and the thumbnail refresh run on that view's UI thread. The path and URI are ignored.
 */
package app.camera;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.caldetor.datetimelocationproof.ui.fragments.CameraFragment;

public final class MediaScanPostListener implements MediaScannerConnection.OnScanCompletedListener {

    public final CameraFragment fragment;

    public MediaScanPostListener(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        fragment.getBinding().galleryThumb.post(new ResetCameraRunnable(fragment));
    }
}
